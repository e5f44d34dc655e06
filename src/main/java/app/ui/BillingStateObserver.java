/*
 * Records each billing connection or purchase state under the Crashlytics key last_billing_state.
 * It asks BillingHelper to query purchases when the connection becomes CONNECTED or a purchase
 * completes. Both branches of onChanged perform identical steps, so kind does not change what
 * happens. Any value must be a BillingState, or the cast throws.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.manager.BillingState;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class BillingStateObserver implements Observer<Object> {

    /**
     * Stored, but read only to choose between two branches with the same body.
     */
    public final int kind;

    public BillingStateObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        int mode = kind;
        if (mode == 0) {
            // A null value passes the cast, matches no case and returns without setting a key.
            BillingState state = (BillingState) value;
            int defaultState = MainActivity.NONE;
            if (state == BillingState.NOT_CONNECTED) {
                // setCustomKey replaces the previous value for the same key, so Crashlytics
                // reports only the most recent billing state, not the history.
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "NOT_CONNECTED");
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "NOT_CONNECTED");
            }
            else if (state == BillingState.CONNECTION_FAILED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "NOT_CONNECTED");
            }
            else if (state == BillingState.DISCONNECTED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "DISCONNECTED");
                return;
            }
            else if (state == BillingState.CONNECTING) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "CONNECTING");
                return;
            }
            else if (state == BillingState.CONNECTED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "CONNECTED");
                // A purchase query follows every new connection, so a reconnect after DISCONNECTED
                // queries purchases again.
                BillingHelper.queryPurchases();
                return;
            }
            else if (state == BillingState.PURCHASES_FETCHED) {
                 FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "PURCHASES_FETCHED");
                 return;
            }
            else if (state == BillingState.PURCHASE_CANCELLED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "PURCHASE_CANCELLED");
                return;
            }
            else if (state == BillingState.PURCHASE_COMPLETED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "PURCHASE_COMPLETED");
                // A completed purchase also triggers a query, so the purchase list is read again
                // right after the purchase flow ends.
                BillingHelper.queryPurchases();
                return;
            }
            // NOT_CONNECTED, CONNECTION_FAILED and null values all end here after the chain, with
            // nothing else to do.
            return;
        }
        else {
            // Same steps as the kind 0 branch; a change to one needs the same change here to keep
            // both kinds alike.
            BillingState state = (BillingState) value;
            int defaultState = MainActivity.NONE;
            if (state == BillingState.NOT_CONNECTED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "NOT_CONNECTED");
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "NOT_CONNECTED");
            }
            else if (state == BillingState.CONNECTION_FAILED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "NOT_CONNECTED");
            }
            else if (state == BillingState.DISCONNECTED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "DISCONNECTED");
                return;
            }
            else if (state == BillingState.CONNECTING) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "CONNECTING");
                return;
            }
            else if (state == BillingState.CONNECTED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "CONNECTED");
                // Queries purchases on each CONNECTED, as the other branch does.
                BillingHelper.queryPurchases();
                return;
            }
            else if (state == BillingState.PURCHASES_FETCHED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "PURCHASES_FETCHED");
                return;
            }
            else if (state == BillingState.PURCHASE_CANCELLED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "PURCHASE_CANCELLED");
                return;
            }
            else if (state == BillingState.PURCHASE_COMPLETED) {
                FirebaseCrashlytics.getInstance().setCustomKey("last_billing_state", "PURCHASE_COMPLETED");
                // Matches the other branch's query after a completed purchase.
                BillingHelper.queryPurchases();
                return;
            }
            return;
        }
    }
}
