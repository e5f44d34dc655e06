/*
 * Only the consent-form callback has code here, and it casts the held object to Activity whatever
 * the kind, so it works only when built with an Activity.
 */
package host;

import android.app.Activity;

import com.braravia.tarot.manager.ConsentHelper2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.OnConsentFormLoadSuccessListener;

/**
 * One class holds a screen for several callbacks; kind picks the callback. Kind 19 holds an
 * Activity and shows the loaded consent form; once the form is closed the consent state is loaded
 * again. Kinds 22 (deck list) and 23 (mode list) hold the fragment whose list rows
 * ItemClickListener handles.
 */
public final class FragmentHost implements OnConsentFormLoadSuccessListener {

    public final Object fragment;
    public final int kind;

    public FragmentHost(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        Activity activity = (Activity) fragment;
        // The dismiss callback ignores its error argument, so consent is reloaded whether the form
        // closed normally or failed.
        form.show(activity, error -> ConsentHelper2.initialize(activity));
    }
}
