/*
 * Click listener that, whichever view was clicked, hands its PaywallActivity to
 * BillingHelper.launchPurchaseFlow to start a purchase.
 */
package app.ui;

import android.view.View;

import com.braravia.tarot.activity.PaywallActivity;
import com.braravia.tarot.manager.BillingHelper;

/**
 * Kind 0 starts the purchase of the no-ads product.
 */
public final class PaywallClickListener implements View.OnClickListener {

    public final PaywallActivity activity;
    public final int kind;

    public PaywallClickListener(PaywallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not consulted, so each click starts a new purchase flow.
        BillingHelper.launchPurchaseFlow(activity);
    }
}
