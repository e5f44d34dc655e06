// Stand-in for Mobile Ads' AdView under its plain name (the older ads.Banner uses it); same as c1.f.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends c1.f {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(c1.d_2 request) {
        b(request);
    }
}
