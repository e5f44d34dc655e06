// Stand-in for the consent SDK's form-loading entry (consent_sdk.j_2): a gives the form factory, b the form the last update made available.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {
    public final B_2 a;
    public final AtomicReference<k_2> b;

    public j_2(B_2 a, AtomicReference<k_2> b) {
        this.a = a;
        this.b = b;
    }
}
