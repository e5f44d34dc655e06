// Stand-in for the provider type of the consent SDK's inlined dependency wiring: hands out one object.
package com.google.android.gms.internal.consent_sdk;

public interface Provider {
    Object zza();
}
