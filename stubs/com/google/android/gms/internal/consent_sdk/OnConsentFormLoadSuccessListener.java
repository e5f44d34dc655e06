// Stand-in for UMP's UserMessagingPlatform.OnConsentFormLoadSuccessListener.
package com.google.android.gms.internal.consent_sdk;

public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
}
