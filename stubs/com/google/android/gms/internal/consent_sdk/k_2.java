// Stand-in for the consent SDK's available-form holder (consent_sdk.k_2), set after a consent-info update.
package com.google.android.gms.internal.consent_sdk;

public final class k_2 {
    public final F_2 consentInformation;

    public k_2(F_2 consentInformation) {
        this.consentInformation = consentInformation;
    }
}
