// Stand-in for UMP's ConsentInformation (obfuscated consent_sdk.F_2): no server; an update reports the status a test set with setUpdateStatus (NOT_REQUIRED unless set) until the user has answered the form.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

public final class F_2 {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    private static int updateStatus = NOT_REQUIRED;

    /** Test hook: the consent status the next updates report. */
    public static void setUpdateStatus(int status) {
        updateStatus = status;
    }

    public int status = UNKNOWN;
    /** The form the last update made available; read by the form loader. */
    public final AtomicReference<k_2> formProvider;

    public F_2(AtomicReference<k_2> formProvider) {
        this.formProvider = formProvider;
    }

    /** requestConsentInfoUpdate: the result arrives on the main thread. */
    public void a(Activity activity, i3.a_2 params,
                  OnConsentInfoUpdateSuccessListener successListener,
                  OnConsentInfoUpdateFailureListener failureListener) {
        u_2.a.post(() -> {
            if (status != OBTAINED) {
                status = updateStatus;
            }
            formProvider.set(new k_2(this));
            successListener.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return status;
    }
}
