// Stand-in for UMP's UserMessagingPlatform.OnConsentFormLoadFailureListener.
package com.google.android.gms.internal.consent_sdk;

public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
}
