// Stand-in for the consent SDK's form factory (consent_sdk.c): holds the component the form is built from.
package com.google.android.gms.internal.consent_sdk;

public final class c {
    public final b_2 a;

    public c(b_2 component) {
        this.a = component;
    }
}
