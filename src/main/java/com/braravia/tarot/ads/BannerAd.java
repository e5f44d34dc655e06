/*
 * Builds and loads an anchored banner AdView whose size is worked out from the screen's width and
 * height in dp. Progress is published through the state LiveData: load() sets LOADING, and the
 * BannerAdListener it attaches later sets LOADED or FAILED_TO_LOAD. The ad unit id is always taken
 * at the HIGH floor's index.
 */
package com.braravia.tarot.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.braravia.tarot.manager.AdsManager;

import java.util.ArrayList;

public final class BannerAd {

  public AdView adView;
  public AdSize adSize;
  public final MutableLiveData state = new MutableLiveData();
  public final ArrayList adUnitIds;

  public BannerAd(final ArrayList adUnitIds) {
    this.adUnitIds = adUnitIds;
  }

  public final void load(final Activity activity) {
    // A second call during a load is ignored, so only one AdView request is in flight at a time.
    if (state.getValue() == Banner.State.LOADING) return;
    state.setValue(Banner.State.LOADING);

    final var displayMetrics = new DisplayMetrics();
    activity.getWindowManager()
        .getDefaultDisplay()
        .getMetrics(displayMetrics);
    final float density = displayMetrics.density;
    // Because this starts at 0, the check below always takes the full screen width.
    float adWidthPixels = 0;
    if (adWidthPixels == 0) {
      adWidthPixels = displayMetrics.widthPixels;
    }
    // Width in dp, for example 1080 px at density 2.625 gives 411.
    final int i = (int) (adWidthPixels / density);

    final int adSizeHeight_smartBannerOrDynamic;
    AdSize adSizeHeight;
    {
      Context context = activity.getApplicationContext();
      if (context == null) {
        context = activity;
      }

      final var resources = context.getResources();
      if (resources == null
          || resources.getDisplayMetrics() == null
          || resources.getConfiguration() == null) {
        // -1 marks missing resources or metrics, which selects the fixed AdSize.INVALID size.
        adSizeHeight_smartBannerOrDynamic = -1;
      }
      else {
        // Calculate the full screen height in device-independent pixels (dip).
        adSizeHeight_smartBannerOrDynamic = Math.round(
            resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics().density
        );
      }
      // Worked case: width 411 dp is at most 432, so round(411/320*50) = 64. A screen 846 dp high
      // gives 15% = 127, capped at 90, so the height is max(min(64, 90), 50) = 64.
      if (adSizeHeight_smartBannerOrDynamic == -1) {
        adSizeHeight = AdSize.INVALID;
      }
      else {
        // Set the height to fit within 15% of the device's screen height.
        final var adSizeHeight_15percentOfScreen = Math.min(90, Math.round(adSizeHeight_smartBannerOrDynamic * .15f));
        // Find an ideal fixed height bucket size for this ad.
        final var ideal = Math.max(
            Math.min(
                i > 655
                    ? Math.round(i / 728f * 90f)
                    : i > 632
                        ? 81
                        : i > 526
                            ? Math.round(i / 468f * 60f)
                            : i > 432
                                ? 68
                                : Math.round(i / 320f * 50f),
                adSizeHeight_15percentOfScreen
            ),
            50
        );
        adSizeHeight = new AdSize(i, ideal);
      }
    }

    // The anchored flag is set on the INVALID size as well as on a computed one.
    adSizeHeight.anchoredAdaptive = true;
    adSize = adSizeHeight;

    adView = new AdView(activity);
    adView.setAdSize(adSize);
    adView.setAdUnitId((String) adUnitIds.get(Banner.Floor.HIGH.ordinal()));
    // The listener holds this object and writes its state, which ends LOADING.
    adView.setAdListener(new BannerAdListener(this));

    adView.loadAd(AdsManager.createAdRequest());
  }
}
