/*
 * Handles a dialog button press. Kind 0 dismisses the dialog and starts the purchase flow when a
 * product is selected; any other kind dismisses it and opens the consent form. The pressed button
 * (which) is never read, so every button of a dialog gets the same action.
 */
package app.ui;

import android.content.DialogInterface;

import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.manager.ConsentHelper2;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        if (kind == 0) {
            int defaultState = MainActivity.NONE;
            activity.getClass();
            dialog.dismiss();
            // With no product details loaded, the click only closes the dialog.
            if (BillingHelper.selectedProductDetails != null) {
                BillingHelper.launchPurchaseFlow(activity);
            }
            return;
        }

        int defaultState = MainActivity.NONE;
        activity.getClass();
        dialog.dismiss();
        ConsentHelper2.requestConsentForm(activity);
    }
}
