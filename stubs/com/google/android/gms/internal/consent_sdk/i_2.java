// Stand-in for the consent SDK's form loader (consent_sdk.i_2): loads the available form and hands it to a listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.OnConsentFormLoadFailureListener;
import com.google.android.ump.OnConsentFormLoadSuccessListener;

public final class i_2 {
    public final k_2 available;

    public i_2(k_2 available) {
        this.available = available;
    }

    public void a(OnConsentFormLoadSuccessListener successListener, OnConsentFormLoadFailureListener failureListener) {
        u_2.a.post(() -> successListener.onConsentFormLoadSuccess(new ConsentForm(available.consentInformation)));
    }
}
