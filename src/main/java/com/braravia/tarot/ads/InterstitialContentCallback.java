/*
 * Reports one interstitial's full-screen events to its owner. The owner's ad reference is cleared
 * once the ad can no longer be shown, and the matching state is published.
 */
package com.braravia.tarot.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of one InterstitialAd. A shown ad is dropped after dismissal or failure, so
 * a new load is needed before the next show.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final InterstitialAd owner;

    public InterstitialContentCallback(InterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is cleared before the state changes, so an observer reacting to DISMISSED
        // finds no stale ad.
        owner.interstitial = null;
        owner.state.setValue(Interstitial.State.DISMISSED);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.interstitial = null;
        owner.state.setValue(Interstitial.State.FAILED_TO_SHOW);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The ad reference is kept while the ad is on screen and cleared only by the two callbacks
        // above.
        owner.state.setValue(Interstitial.State.SHOWN);
    }
}
