// Stand-in for Mobile Ads' MobileAds singleton (obfuscated ads.client.E0_2): no ad network; initialising (b) marks the SDK ready and tells each queued listener (b list) on the main thread.
package ads.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.ArrayList;
import java.util.Collections;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class E0_2 {
    private static final E0_2 instance = new E0_2();

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;
    public RequestConfiguration g = new RequestConfiguration(-1, new ArrayList<>(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);

    public static E0_2 e() {
        return instance;
    }

    /** Sets up the settings manager. */
    public void c(Context context) throws RemoteException {
        if (f == null) {
            f = new SettingManager();
        }
    }

    /** The initialisation status: the SDK entry reads READY once initialised. */
    public com.google.android.gms.ads.initialization.InitializationStatus d() {
        return new com.google.android.gms.ads.initialization.InitializationStatus(Collections.singletonMap("com.google.android.gms.ads.MobileAds",
                new com.google.android.gms.ads.initialization.AdapterStatus(d ? AdapterStatus.State.READY : AdapterStatus.State.NOT_READY)));
    }

    /** Initialises and reports to the queued listeners. */
    public void b(Context context) {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            d = true;
            c = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        com.google.android.gms.ads.initialization.InitializationStatus status = d();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnInitializationCompleteListener listener : listeners) {
                listener.onInitializationComplete(status);
            }
        });
    }

    /** The settings manager: keeps the request configuration and callbacks it is given. */
    public static final class SettingManager {
        public Q0_2 configuration;
        public com.google.android.gms.internal.ads.Jl initCallback;
        public com.google.android.gms.internal.ads.Oa adapterCreator;

        public void A1(Q0_2 configuration) throws RemoteException {
            this.configuration = configuration;
        }

        public void z3(com.google.android.gms.internal.ads.Jl initCallback) throws RemoteException {
            this.initCallback = initCallback;
        }

        public void U2(com.google.android.gms.internal.ads.Oa adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }
    }
}
