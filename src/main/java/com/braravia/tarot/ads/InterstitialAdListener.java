package com.braravia.tarot.ads;

import c1.i_2;

public final class InterstitialAdListener extends n1.b_2 {
  public final InterstitialAd owner;

  public InterstitialAdListener(final InterstitialAd owner) {
    this.owner = owner;
  }

  @Override
  public final void b(i_2 adError) {
    String.format(
        "onAdFailedToLoad - Floor: HIGH, domain: %s, code: %d, message: %s",
        adError.d,
        adError.b,
        adError.c
    );
    // A failed load ends the LOADING state, so a later load() can try again.
    owner.state.setValue(Interstitial.State.FAILED_TO_LOAD);
  }

  /**
   * The ad is stored before the state turns LOADED; show() requires both.
   */
  @Override
  public final void d(Object object) {
    owner.interstitial = (n1.a_2) object;
    owner.state.setValue(Interstitial.State.LOADED);
  }
}
