// Stand-in for Mobile Ads' AdSize: width and height in dp; anchoredAdaptive marks an anchored adaptive size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner of the given width, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50 dp here, whereas Mobile Ads picks an adaptive height from the
        // device's screen.
        AdSize adSize = new AdSize(width, 50);
        adSize.anchoredAdaptive = true;
        return adSize;
    }

    public int getHeight() {
        return height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
