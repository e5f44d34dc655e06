/*
 * Success callback for a consent information update; it passes its activity to
 * ConsentHelper2.initialize to reload consent.
 */
package listener;

import android.app.Activity;

import com.braravia.tarot.manager.ConsentHelper2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;

/**
 * Kind 11 is the success listener of a consent information update: it loads the updated consent
 * state.
 */
public final class CallbackListener implements OnConsentInfoUpdateSuccessListener {

    public final ConsentInformation consentInformation;
    public final int kind;
    public final Activity activity;

    public CallbackListener(ConsentInformation consentInformation, int kind, Activity activity) {
        this.consentInformation = consentInformation;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Only the activity is read here; kind and consentInformation play no part in the call.
        ConsentHelper2.initialize(activity);
    }
}
