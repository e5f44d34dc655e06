// Stand-in for Mobile Ads' full-screen callback holder (obfuscated ads.client.s_2).
package ads.client;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class s_2 {
    public final FullScreenContentCallback callback;

    public s_2(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
