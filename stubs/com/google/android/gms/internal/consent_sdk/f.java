// Stand-in for a consent SDK provider (consent_sdk.f): gives the application object its factory holds.
package com.google.android.gms.internal.consent_sdk;

public final class f implements Provider {
    public final inject.InstanceFactory factory;

    public f(inject.InstanceFactory factory, int unused) {
        this.factory = factory;
    }

    @Override
    public Object zza() {
        return factory.zza();
    }
}
