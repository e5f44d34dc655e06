package app.ui;

import N2.o_2;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.braravia.tarot.R;
import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.manager.AdManager$State;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.manager.ConsentHelper2;
import com.braravia.tarot.manager.ConsentManager;

/**
 * One observer for three kinds of state. Kind 0 expects AdManager$State, 1 expects
 * ConsentManager.Permission, and any other kind expects ConsentManager.State. A value of the wrong
 * type throws on the cast.
 */
public final class AdConsentStateObserver implements Observer<Object> {

    public final int kind;
    public final MainActivity activity;
    public final J2.c analytics;

    public AdConsentStateObserver(MainActivity activity, J2.c analytics, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.analytics = analytics;
    }

    @Override
    public void onChanged(Object value) {
        int type = kind;
        var analyticsHelper = analytics;
        var activity = this.activity;

        if (type == 0) {
            var state = (AdManager$State) value;
            int defaultCase = MainActivity.NONE;

            if (state == AdManager$State.NOT_INITIALIZED) {
                analyticsHelper.b("last_ad_manager_state", "NOT_INITIALIZED");
                return;
            }
            else if (state == AdManager$State.INITIALIZING) {
                analyticsHelper.b("last_ad_manager_state", "INITIALIZING");
                return;
            }
            else if (state == AdManager$State.INITIALIZED) {
                analyticsHelper.b("last_ad_manager_state", "INITIALIZED");

                // When BillingHelper.connectionFlag is set, this observer skips every ad load,
                // dialog and consent request. The state name is still passed first.
                if (!BillingHelper.connectionFlag) {
                    AdsManager.interstitialLoader.load(activity);
                    AdsManager.rewardedLoader.load(activity);
                    AdsManager.bannerLoader.load(activity);

                    ((FrameLayout) activity.findViewById(R.id.adContainer))
                            .post(new o_2(activity, 2));
                }
                return;
            }
            return;
        }
        else if (type == 1) {
            var permission = (ConsentManager.Permission) value;
            int defaultCase = MainActivity.NONE;

            // This throws NullPointerException before any branch runs if activity is null.
            activity.getClass();

            if (permission == ConsentManager.Permission.UNDEFINED) {
                analyticsHelper.b("consent_permission", "UNDEFINED");
                return;
            }
            else if (permission == ConsentManager.Permission.NO_ADS) {
                analyticsHelper.b("consent_permission", "NO_ADS");

                // Only NO_ADS shows the ads dialog. Both ad permissions below make the same
                // initialize(activity) call.
                if (!BillingHelper.connectionFlag) {
                    activity.showAdsDialog(activity);
                    return;
                }
                return;
            }
            else if (permission == ConsentManager.Permission.NON_PERSONALIZED_ADS) {
                analyticsHelper.b("consent_permission", "NON_PERSONALIZED_ADS");

                if (!BillingHelper.connectionFlag) {
                    AdsManager.initialize(activity);
                    return;
                }
                return;
            }
            else if (permission == ConsentManager.Permission.PERSONALIZED_ADS) {
                analyticsHelper.b("consent_permission", "PERSONALIZED_ADS");

                if (!BillingHelper.connectionFlag) {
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

            // As above, a null activity fails here before the state is passed on.
            activity.getClass();

            if (state == ConsentManager.State.UNKNOWN) {
                analyticsHelper.b("consent_state", "UNKNOWN");
                return;
            }
            else if (state == ConsentManager.State.REQUESTING) {
                analyticsHelper.b("consent_state", "REQUESTING");
                return;
            }
            else if (state == ConsentManager.State.REQUIRED) {
                // REQUIRED opens the consent form, and NOT_REQUIRED goes straight to ad
                // initialization. UNKNOWN, REQUESTING and OBTAINED only pass their names.
                analyticsHelper.b("consent_state", "REQUIRED");

                if (!BillingHelper.connectionFlag) {
                    ConsentHelper2.requestConsentForm(activity);
                    return;
                }
                return;
            }
            else if (state == ConsentManager.State.OBTAINED) {
                analyticsHelper.b("consent_state", "OBTAINED");
                return;
            }
            else if (state == ConsentManager.State.NOT_REQUIRED) {
                analyticsHelper.b("consent_state", "NOT_REQUIRED");

                if (!BillingHelper.connectionFlag) {
                    AdsManager.initialize(activity);
                    return;
                }
                return;
            }
            // A null or unlisted value matches no branch and does nothing.
            return;
        }
    }
}
