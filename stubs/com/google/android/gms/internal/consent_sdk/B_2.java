// Stand-in for the consent SDK's caching provider (consent_sdk.B_2): builds its object once.
package com.google.android.gms.internal.consent_sdk;

public final class B_2 implements Provider {
    private final Provider source;
    private Object value;

    private B_2(Provider source) {
        this.source = source;
    }

    public static B_2 a(Provider source) {
        return source instanceof B_2 ? (B_2) source : new B_2(source);
    }

    @Override
    public synchronized Object zza() {
        if (value == null) {
            value = source.zza();
        }
        return value;
    }
}
