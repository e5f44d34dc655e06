/*
 * Client side of LiteSdkInfo. Each call sends a request with no arguments through the binder under
 * a transaction code, reads the result from the reply and then recycles the reply. Code 1 returns
 * the version parcel and code 2 the adapter creator, matching the dispatch in LiteSdkInfoStub.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.O5;
import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.Qa;

public final class LiteSdkInfoProxy extends ipc.BinderProxy implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }

    @Override // ads.client.LiteSdkInfo
    public final Qa getAdapterCreator() {
        Parcel reply = transactWithReply(newRequestParcel(), 2);
        Qa adapterCreator = Oa.V3(reply.readStrongBinder());
        reply.recycle();
        return adapterCreator;
    }

    @Override // ads.client.LiteSdkInfo
    public final LiteSdkVersionParcel getLiteSdkVersion() {
        Parcel reply = transactWithReply(newRequestParcel(), 1);
        LiteSdkVersionParcel version = (LiteSdkVersionParcel) O5.a(reply, LiteSdkVersionParcel.CREATOR);
        reply.recycle();
        return version;
    }
}
