// Stand-in for the consent SDK's available-form holder (consent_sdk.k_2), set after a consent-info update.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public final class k_2 {
    public final ConsentInformation consentInformation;

    public k_2(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }
}
