/*
 * Receives the SDK's load result for one InterstitialAd and writes it back to that owner.
 */
package com.braravia.tarot.ads;

import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAdListener extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
  public final InterstitialAd owner;

  public InterstitialAdListener(final InterstitialAd owner) {
    this.owner = owner;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError adError) {
    String.format(
        "onAdFailedToLoad - Floor: HIGH, domain: %s, code: %d, message: %s",
        adError.getDomain(),
        adError.getCode(),
        adError.getMessage()
    );
    // A failed load ends the LOADING state, so a later load() can try again.
    owner.state.setValue(Interstitial.State.FAILED_TO_LOAD);
  }

  @Override
  public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
    // The ad is stored before the state changes, so an observer reacting to LOADED finds the ad
    // already set when it calls show().
    owner.interstitial = interstitialAd;
    owner.state.setValue(Interstitial.State.LOADED);
  }
}
