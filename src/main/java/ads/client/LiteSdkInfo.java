/*
 * Binder interface that gives out a lite SDK version and an adapter creator.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.Qa;

public interface LiteSdkInfo extends IInterface {
    Qa getAdapterCreator();

    LiteSdkVersionParcel getLiteSdkVersion();
}
