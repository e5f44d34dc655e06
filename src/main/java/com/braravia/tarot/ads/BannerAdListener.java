package com.braravia.tarot.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Bound to one BannerAd, or to one older Banner; onAdLoaded() records Banner.State.LOADED on it.
 */
public final class BannerAdListener extends AdListener {
  public final BannerAd banner;
  public final Banner olderBanner;

  public BannerAdListener(final BannerAd banner) {
    this.banner = banner;
    this.olderBanner = null;
  }

  public BannerAdListener(final Banner banner, final Activity activity) {
    this.banner = null;
    this.olderBanner = banner;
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
    if (banner != null) {
      banner.state.setValue(Banner.State.FAILED_TO_LOAD);
    } else {
      olderBanner.state.setValue(Banner.State.FAILED_TO_LOAD);
    }
  }

  @Override
  public final void onAdLoaded() {
    if (banner != null) {
      banner.state.setValue(Banner.State.LOADED);
    } else {
      olderBanner.state.setValue(Banner.State.LOADED);
    }
  }
}
