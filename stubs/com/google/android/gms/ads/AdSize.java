// Stand-in for Mobile Ads' AdSize under its plain name (the older ads.Banner uses it); same as c1.e_2.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize extends c1.e_2 {
    public AdSize(int width, int height) {
        super(width, height);
    }

    /** An anchored banner of the given width, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        AdSize adSize = new AdSize(width, 50);
        adSize.d = true;
        return adSize;
    }

    public int getHeight() {
        return height;
    }
}
