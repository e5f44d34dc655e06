package com.braravia.tarot.ads;

import android.content.Context;

import c1.i_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Load callback of one older Interstitial: a loaded ad is stored before the state turns LOADED.
 */
public final class InterstitialLoadCallback extends n1.b_2 {
    public final Interstitial owner;
    public final Context context;

    public InterstitialLoadCallback(Interstitial owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void b(i_2 adError) {
        owner.interstitialAd = null;
        owner.state.setValue(Interstitial.State.FAILED_TO_LOAD);
    }

    @Override
    public final void d(Object ad) {
        owner.interstitialAd = (InterstitialAd) ad;
        owner.state.setValue(Interstitial.State.LOADED);
    }
}
