/*
 * Receives the load outcome for one Interstitial and writes both the ad and the state into that
 * owner.
 */
package com.braravia.tarot.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of one older Interstitial: a loaded ad is stored before the state turns LOADED.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Interstitial owner;
    public final Context context;

    public InterstitialLoadCallback(Interstitial owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // A failed load also drops any ad from an earlier load, so nothing stale can be shown.
        owner.interstitialAd = null;
        owner.state.setValue(Interstitial.State.FAILED_TO_LOAD);
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The ad is stored first, so an observer reacting to LOADED can show it at once.
        owner.interstitialAd = ad;
        owner.state.setValue(Interstitial.State.LOADED);
    }
}
