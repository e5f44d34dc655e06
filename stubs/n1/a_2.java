// Stand-in for Mobile Ads' InterstitialAd (obfuscated n1.a_2): a() loads one (reported on the main thread), b() shows it.
package n1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, c1.d_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(new com.google.android.gms.internal.ads.ia(adUnitId)));
    }

    /** show */
    public abstract void b(Activity activity);
}
