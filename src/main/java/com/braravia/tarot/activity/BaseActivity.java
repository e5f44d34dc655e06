/*
 * Moves the one banner view held by AdsManager.bannerLoader into the current activity's content
 * frame, or detaches it. The same view serves every screen, so showBanner detaches it from
 * wherever it is before adding it at the bottom. With no adView loaded, both methods do nothing.
 */
package com.braravia.tarot.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.braravia.tarot.manager.AdsManager;

/**
 * Base of the older screens: places the app's banner at the bottom of the screen or takes it
 * away. Callers keep their own content clear of it.
 */
public class BaseActivity extends AppCompatActivity {

    public void showBanner() {
        View adView = AdsManager.bannerLoader.adView;
        if (adView == null) return;
        // A view can have only one parent, and adding it while it is still attached elsewhere
        // throws IllegalStateException.
        hideBanner();
        // Bottom gravity anchors the banner to the lower edge, at full width and its own height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ((ViewGroup) findViewById(android.R.id.content)).addView(adView, params);
    }

    public void hideBanner() {
        View adView = AdsManager.bannerLoader.adView;
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
