/*
 * Client side of MobileAdsCallback, which sends each call through transactVoid under its own code.
 * Code 1 carries an event, and the lifecycle calls use 2 for pause, 3 for stop, 4 for start and 5
 * for destroy. These codes have to match the receiving side.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.O5;

public final class MobileAdsCallbackProxy extends ipc.BinderProxy implements MobileAdsCallback {
    public MobileAdsCallbackProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }

    @Override // ads.client.MobileAdsCallback
    public final void notifyCallback(CallbackEventParcel event) {
        Parcel data = newRequestParcel();
        // notifyCallback is the only call that writes an argument. The lifecycle calls send the
        // request with nothing added.
        O5.c(data, event);
        transactVoid(data, 1);
    }

    @Override // ads.client.MobileAdsCallback
    public final void onDestroy() {
        transactVoid(newRequestParcel(), 5);
    }

    @Override // ads.client.MobileAdsCallback
    public final void onPause() {
        transactVoid(newRequestParcel(), 2);
    }

    @Override // ads.client.MobileAdsCallback
    public final void onStart() {
        transactVoid(newRequestParcel(), 4);
    }

    @Override // ads.client.MobileAdsCallback
    public final void onStop() {
        transactVoid(newRequestParcel(), 3);
    }
}
