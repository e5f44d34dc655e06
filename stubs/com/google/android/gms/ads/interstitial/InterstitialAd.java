// Stand-in for Mobile Ads' InterstitialAd under its plain name (the older ads.Interstitial uses it); same as n1.a_2.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd extends n1.a_2 {
    public static void load(Context context, String adUnitId, c1.d_2 request, n1.b_2 loadCallback) {
        a(context, adUnitId, request, loadCallback);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public void show(Activity activity) {
        b(activity);
    }
}
