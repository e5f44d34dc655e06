// Stand-in for UMP's ConsentInformation: no server; an update reports the status a test set with setUpdateStatus (NOT_REQUIRED unless set) until the user has answered the form.
package com.google.android.ump;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.k_2;
import com.google.android.gms.internal.consent_sdk.u_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentInformation {
    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    private static int updateStatus = ConsentStatus.NOT_REQUIRED;

    /** Test hook: the consent status the next updates report. */
    public static void setUpdateStatus(int status) {
        updateStatus = status;
    }

    public int status = ConsentStatus.UNKNOWN;
    /** The form the last update made available; read by the form loader. */
    public final AtomicReference<k_2> formProvider;

    public ConsentInformation(AtomicReference<k_2> formProvider) {
        this.formProvider = formProvider;
    }

    /** The result arrives on the main thread. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                  OnConsentInfoUpdateSuccessListener successListener,
                  OnConsentInfoUpdateFailureListener failureListener) {
        // Ignores the activity and params and never calls the failure listener; UMP asks its
        // server and can report failure.
        u_2.a.post(() -> {
            if (status != ConsentStatus.OBTAINED) {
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
