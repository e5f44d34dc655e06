// Stand-in for UMP's ConsentForm: a plain dialog; closing it marks consent as obtained and tells the dismiss listener.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public final class ConsentForm {
    public final ConsentInformation consentInformation;

    public ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        // A plain dialog with fixed text, where UMP shows its own web-based consent form.
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Privacy and consent choices")
                .setPositiveButton("OK", null)
                .setOnDismissListener(dialog -> {
                    consentInformation.status = ConsentInformation.ConsentStatus.OBTAINED;
                    dismissedListener.onConsentFormDismissed(null);
                })
                .show();
    }
}
