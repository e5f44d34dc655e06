// Stand-in for UMP's UserMessagingPlatform.OnConsentFormLoadFailureListener.
package com.google.android.ump;

public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
}
