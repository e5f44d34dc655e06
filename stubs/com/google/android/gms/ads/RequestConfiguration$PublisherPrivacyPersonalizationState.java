// Stand-in for Mobile Ads' RequestConfiguration.PublisherPrivacyPersonalizationState.
package com.google.android.gms.ads;

public enum RequestConfiguration$PublisherPrivacyPersonalizationState {
    DEFAULT,
    ENABLED,
    DISABLED
}
