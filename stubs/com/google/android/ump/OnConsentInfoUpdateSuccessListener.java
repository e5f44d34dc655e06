// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package com.google.android.ump;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
