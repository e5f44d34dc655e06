/*
 * Client side of the IMobileAdsSettingManager binder interface, bound to that descriptor in the
 * constructor. Each method builds a request, writes its arguments in order and sends it under a
 * fixed transaction code. getStatusList is the only call that reads a reply: it builds a typed
 * list with V9's CREATOR and then recycles the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.O5;
import com.google.android.gms.internal.ads.Qa;
import com.google.android.gms.internal.ads.V9;
import com.google.android.gms.internal.ads.aa;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends ipc.BinderProxy implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 1);
    }

    @Override // client.MobileAdsSettingManager
    public final void initialize() {
        transactVoid(newRequestParcel(), 1);
    }

    @Override // client.MobileAdsSettingManager
    public final List getStatusList() {
        Parcel reply = transactWithReply(newRequestParcel(), 13);
        ArrayList createTypedArrayList = reply.createTypedArrayList(V9.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    // The string argument is not sent; a null string goes in its place
    @Override // client.MobileAdsSettingManager
    public final void sendWrapper(wrapper.ObjectWrapper objectWrapper, String str) {
        Parcel data = newRequestParcel();
        // The null string goes in before the wrapper, so the receiving side reads a string slot
        // first and the wrapper second.
        data.writeString(null);
        O5.e(data, objectWrapper);
        transactVoid(data, 6);
    }

    @Override // client.MobileAdsSettingManager
    public final void setIdentifier(String str) {
        Parcel data = newRequestParcel();
        // Parcel accepts a null string, so a null identifier is sent as is.
        data.writeString(str);
        transactVoid(data, 18);
    }

    @Override // client.MobileAdsSettingManager
    public final void setAdapterCreator(Qa qa) {
        Parcel data = newRequestParcel();
        O5.e(data, qa);
        transactVoid(data, 11);
    }

    @Override // client.MobileAdsSettingManager
    public final void setHandler(aa handler) {
        Parcel data = newRequestParcel();
        O5.e(data, handler);
        transactVoid(data, 12);
    }

    @Override // client.MobileAdsSettingManager
    public final void setConfiguration(ConfigurationParcel configuration) {
        Parcel data = newRequestParcel();
        // configuration is written with O5.c, as MobileAdsCallbackProxy writes its event.
        // setAdapterCreator and setHandler use O5.e instead.
        O5.c(data, configuration);
        transactVoid(data, 14);
    }
}
