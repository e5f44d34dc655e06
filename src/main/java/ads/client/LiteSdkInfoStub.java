/*
 * Server side of the LiteSdkInfo binder interface. Subclasses supply the two getters, and U3
 * routes incoming transaction codes to them. asInterface turns a raw IBinder into a LiteSdkInfo
 * for callers.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.N5;
import com.google.android.gms.internal.ads.O5;
import com.google.android.gms.internal.ads.Qa;

public abstract class LiteSdkInfoStub extends N5 implements LiteSdkInfo {
    public LiteSdkInfoStub(String descriptor) {
        super(descriptor);
    }

    /**
     * Returns null for a null binder. If the binder lives in this process and implements
     * LiteSdkInfo, it returns that local object; otherwise it returns a LiteSdkInfoProxy that
     * forwards calls over the binder.
     */
    public static LiteSdkInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (queryLocalInterface instanceof LiteSdkInfo) {
            return (LiteSdkInfo) queryLocalInterface;
        }
        return new LiteSdkInfoProxy(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 1);
    }

    @Override // com.google.android.gms.internal.ads.N5
    public final boolean U3(int code, Parcel data, Parcel reply) {
        // Code 1 answers with the version and code 2 with the adapter creator, each after
        // writeNoException. Any other code returns false and writes nothing to the reply.
        if (code == 1) {
            LiteSdkVersionParcel liteSdkVersion = getLiteSdkVersion();
            reply.writeNoException();
            O5.d(reply, liteSdkVersion);
        } else {
            if (code != 2) {
                return false;
            }
            Qa adapterCreator = getAdapterCreator();
            reply.writeNoException();
            O5.e(reply, adapterCreator);
        }
        return true;
    }
}
