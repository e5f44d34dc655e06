// Stand-in for the consent SDK's component (consent_sdk.b_2), one per application: s gives the ConsentInformation, g the form-loading entry (j_2); d, e, f, p, u are the parts the inlined form wiring reads.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    private static final Map<Context, b_2> instances = new WeakHashMap<>();

    public final Context application;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object p;
    public final Object s;
    public final Object u;

    private b_2(Context application) {
        this.application = application;
        AtomicReference<k_2> formProvider = new AtomicReference<>();
        inject.InstanceFactory app = new inject.InstanceFactory(application);
        this.d = app;
        this.e = B_2.a(app);
        this.f = B_2.a(app);
        this.p = B_2.a(app);
        this.u = new com.google.common.reflect.x_2(app);
        this.s = B_2.a(() -> new ConsentInformation(formProvider));
        this.g = B_2.a(() -> new j_2(B_2.a(() -> new c(this)), formProvider));
    }

    public static synchronized b_2 b(Context context) {
        return instances.computeIfAbsent(context.getApplicationContext(), b_2::new);
    }
}
