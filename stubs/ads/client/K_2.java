// Stand-in for Mobile Ads' interstitial ad manager (obfuscated ads.client.K_2): D0 sets the full-screen callback.
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class K_2 {
    private s_2 callbackHolder;

    public void D0(s_2 callbackHolder) throws RemoteException {
        set(callbackHolder);
    }

    public void set(s_2 callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    public FullScreenContentCallback callback() {
        return callbackHolder == null ? null : callbackHolder.callback;
    }
}
