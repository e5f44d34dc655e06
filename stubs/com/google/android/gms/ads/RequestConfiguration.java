// Stand-in for Mobile Ads' RequestConfiguration.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    private final int tagForUnderAgeOfConsent;
    private final ArrayList<String> testDeviceIds;
    public final PublisherPrivacyPersonalizationState privacyState;

    /**
     * Mobile Ads builds this through RequestConfiguration.Builder, but this stub takes its values
     * from a public constructor.
     */
    public RequestConfiguration(int tagForUnderAgeOfConsent, ArrayList<String> testDeviceIds,
               PublisherPrivacyPersonalizationState privacyState) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.testDeviceIds = testDeviceIds;
        this.privacyState = privacyState;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public enum PublisherPrivacyPersonalizationState {
        DEFAULT,
        ENABLED,
        DISABLED
    }
}
