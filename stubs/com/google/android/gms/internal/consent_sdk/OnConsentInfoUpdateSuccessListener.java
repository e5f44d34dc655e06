// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package com.google.android.gms.internal.consent_sdk;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
