// Stand-in for the consent SDK's internal error (consent_sdk.zzg); zza() gives the FormError passed to listeners.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzg extends Exception {
    public final int code;

    public zzg(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError zza() {
        return new FormError(code, getMessage());
    }
}
