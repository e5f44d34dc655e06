package com.braravia.tarot.ads;

import c1.i_2;

/**
 * Bound to one BannerAd; i() records Banner.State.LOADED on that banner.
 */
public final class BannerAdListener extends c1.a_2 {
  public final BannerAd banner;

  public BannerAdListener(final BannerAd banner) {
    this.banner = banner;
  }

  @Override
  public final void e(i_2 adError) {
    String.format(
        "onAdFailedToLoad - Floor: HIGH, domain: %s, code: %d, message: %s",
        adError.d,
        adError.b,
        adError.c
    );
  }

  @Override
  public final void i() {
    banner.state.setValue(Banner.State.LOADED);
  }
}
