// Stand-in for Mobile Ads' RequestConfiguration (obfuscated c1.l_2): a = tag for under age of consent, b = test device ids.
package c1;

import com.google.android.gms.ads.RequestConfiguration$PublisherPrivacyPersonalizationState;

import java.util.ArrayList;

public final class l_2 {
    public final int a;
    public final ArrayList<String> b;
    public final RequestConfiguration$PublisherPrivacyPersonalizationState privacyState;

    public l_2(int tagForUnderAgeOfConsent, ArrayList<String> testDeviceIds,
               RequestConfiguration$PublisherPrivacyPersonalizationState privacyState) {
        this.a = tagForUnderAgeOfConsent;
        this.b = testDeviceIds;
        this.privacyState = privacyState;
    }
}
