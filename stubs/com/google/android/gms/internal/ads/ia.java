// Stand-in for Mobile Ads' loaded interstitial (internal.ads.ia): shown as a blank full-screen dialog; its full-screen callback (held by c) hears when it shows and when the dialog is closed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class ia extends com.google.android.gms.ads.interstitial.InterstitialAd {
    public final String adUnitId;
    public final ads.client.K_2 c = new ads.client.K_2();
    private boolean shown;

    public ia(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) {
        c.set(new ads.client.s_2(callback));
    }

    @Override
    public void show(Activity activity) {
        com.google.android.gms.ads.FullScreenContentCallback callback = c.callback();
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new com.google.android.gms.ads.AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        // Only a blank view is shown here, whereas Mobile Ads shows the loaded ad's content
        // full-screen.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new View(activity));
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
