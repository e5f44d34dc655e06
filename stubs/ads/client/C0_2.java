// Stand-in for Mobile Ads' background initialisation task (obfuscated ads.client.C0_2).
package ads.client;

import android.content.Context;

public final class C0_2 implements Runnable {
    public final E0_2 mobileAds;
    public final Context context;

    public C0_2(E0_2 mobileAds, Context context, int unused) {
        this.mobileAds = mobileAds;
        this.context = context;
    }

    @Override
    public void run() {
        mobileAds.b(context);
    }
}
