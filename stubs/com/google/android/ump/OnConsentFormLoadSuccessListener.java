// Stand-in for UMP's UserMessagingPlatform.OnConsentFormLoadSuccessListener.
package com.google.android.ump;

public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm form);
}
