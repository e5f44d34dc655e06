// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener.
package com.google.android.gms.internal.consent_sdk;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
