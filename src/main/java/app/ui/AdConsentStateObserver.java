/*
 * Turns ad manager, consent permission and consent state changes into Crashlytics custom keys and,
 * unless BillingHelper.premium is set, into the next ad step. Consent state REQUIRED requests the
 * consent form, while NOT_REQUIRED or either ad-allowing permission calls AdsManager.initialize.
 * The NO_ADS permission shows the ads dialog instead. Ad manager state INITIALIZED then loads
 * interstitial, rewarded and banner ads and attaches the banner. Each instance handles the one
 * kind fixed at construction.
 */
package app.ui;

import com.braravia.tarot.ads.BannerAttacher;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.braravia.tarot.R;
import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.manager.AdManagerState;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.manager.ConsentHelper2;
import com.braravia.tarot.manager.ConsentManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * One observer for three kinds of state. Kind 0 expects AdManagerState, 1 expects
 * ConsentManager.Permission, and any other kind expects ConsentManager.State. A value of the wrong
 * type throws on the cast.
 */
public final class AdConsentStateObserver implements Observer<Object> {

    /**
     * Set once in the constructor; it alone picks the branch, regardless of the value's runtime
     * type.
     */
    public final int kind;
    public final MainActivity activity;
    public final FirebaseCrashlytics crashlytics;

    public AdConsentStateObserver(MainActivity activity, FirebaseCrashlytics crashlytics, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.crashlytics = crashlytics;
    }

    @Override
    public void onChanged(Object value) {

        if (kind == 0) {
            var state = (AdManagerState) value;
            int defaultCase = MainActivity.NONE;

            // Every case writes the same key, so Crashlytics keeps only the latest ad manager
            // state. A null value matches nothing and returns without setting any key.
            if (state == AdManagerState.NOT_INITIALIZED) {
                crashlytics.setCustomKey("last_ad_manager_state", "NOT_INITIALIZED");
                return;
            }
            else if (state == AdManagerState.INITIALIZING) {
                crashlytics.setCustomKey("last_ad_manager_state", "INITIALIZING");
                return;
            }
            else if (state == AdManagerState.INITIALIZED) {
                crashlytics.setCustomKey("last_ad_manager_state", "INITIALIZED");

                // When BillingHelper.premium is set, this observer skips every ad load,
                // dialog and consent request. The state name is still passed first.
                if (!BillingHelper.premium) {
                    // All three loaders start before the banner is attached. The attach is posted
                    // to the adContainer view's queue, so it runs on the UI thread after this
                    // callback returns, not inline.
                    AdsManager.interstitialLoader.load(activity);
                    AdsManager.rewardedLoader.load(activity);
                    AdsManager.bannerLoader.load(activity);

                    ((FrameLayout) activity.findViewById(R.id.adContainer))
                            .post(new BannerAttacher(activity));
                }
                return;
            }
            return;
        }
        else if (kind == 1) {
            var permission = (ConsentManager.Permission) value;
            int defaultCase = MainActivity.NONE;

            // Throws NullPointerException here if activity is null, before any key is recorded.
            activity.getClass();

            if (permission == ConsentManager.Permission.UNDEFINED) {
                crashlytics.setCustomKey("consent_permission", "UNDEFINED");
                return;
            }
            else if (permission == ConsentManager.Permission.NO_ADS) {
                crashlytics.setCustomKey("consent_permission", "NO_ADS");

                if (!BillingHelper.premium) {
                    activity.showAdsDialog(activity);
                    return;
                }
                return;
            }
            else if (permission == ConsentManager.Permission.NON_PERSONALIZED_ADS) {
                // NON_PERSONALIZED_ADS and PERSONALIZED_ADS both call AdsManager.initialize with
                // the same argument; here only the recorded key tells them apart.
                crashlytics.setCustomKey("consent_permission", "NON_PERSONALIZED_ADS");

                if (!BillingHelper.premium) {
                    AdsManager.initialize(activity);
                    return;
                }
                return;
            }
            else if (permission == ConsentManager.Permission.PERSONALIZED_ADS) {
                crashlytics.setCustomKey("consent_permission", "PERSONALIZED_ADS");

                if (!BillingHelper.premium) {
                    AdsManager.initialize(activity);
                }
                return;
            }

            return;

        }
        else {
            // kind != 0 && kind != 1
            var state = (ConsentManager.State) value;
            int defaultCase = MainActivity.NONE;

            activity.getClass();

            // OBTAINED only records its key and starts nothing. In this class only NOT_REQUIRED
            // and kind 1's two ad-allowing permissions call AdsManager.initialize.
            if (state == ConsentManager.State.UNKNOWN) {
                crashlytics.setCustomKey("consent_state", "UNKNOWN");
                return;
            }
            else if (state == ConsentManager.State.REQUESTING) {
                crashlytics.setCustomKey("consent_state", "REQUESTING");
                return;
            }
            else if (state == ConsentManager.State.REQUIRED) {
                crashlytics.setCustomKey("consent_state", "REQUIRED");

                if (!BillingHelper.premium) {
                    // A premium user in the REQUIRED state gets no consent form.
                    ConsentHelper2.requestConsentForm(activity);
                    return;
                }
                return;
            }
            else if (state == ConsentManager.State.OBTAINED) {
                crashlytics.setCustomKey("consent_state", "OBTAINED");
                return;
            }
            else if (state == ConsentManager.State.NOT_REQUIRED) {
                crashlytics.setCustomKey("consent_state", "NOT_REQUIRED");

                if (!BillingHelper.premium) {
                    AdsManager.initialize(activity);
                    return;
                }
                return;
            }
            // A null state ends here without any key being set.
            return;
        }
    }
}
