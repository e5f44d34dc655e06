// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener; error is null when the form closed normally.
package com.google.android.ump;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
}
