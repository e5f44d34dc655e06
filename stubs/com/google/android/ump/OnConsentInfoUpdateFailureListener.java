// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener.
package com.google.android.ump;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
