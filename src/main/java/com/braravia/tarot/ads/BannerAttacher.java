/*
 * Moves the loaded banner AdView into adContainer and reserves room for it under the navigation
 * host. It reads the shared AdsManager.bannerLoader, so it is only useful once a banner exists,
 * and because it changes views it must run on the main thread.
 */
package com.braravia.tarot.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import com.braravia.tarot.R;
import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.manager.AdsManager;

/**
 * Puts the banner into the ad container below the navigation host and gives the host a
 * bottom margin of the banner's height. MainActivity.resetContainerMargins undoes both.
 */
public final class BannerAttacher implements Runnable {

    public final MainActivity activity;

    public BannerAttacher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdView adView = AdsManager.bannerLoader.adView;
        FrameLayout adContainer = activity.findViewById(R.id.adContainer);
        // Returns with nothing changed when no banner is loaded or the current layout has no
        // container.
        if (adView == null || adContainer == null) {
            return;
        }
        // A view can have only one parent, and addView throws if the banner is still attached to
        // an earlier container.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adContainer.removeAllViews();
        adContainer.addView(adView);

        View mainContentFragment = activity.findViewById(R.id.nav_host_fragment_content_main);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mainContentFragment.getLayoutParams();
        // The margin is the banner's height in pixels for this screen's density, so the content
        // stops where the banner begins.
        layoutParams.bottomMargin = AdsManager.bannerLoader.adSize.getHeightInPixels(activity);
        mainContentFragment.setLayoutParams(layoutParams);
    }
}
