// Stand-in for Play Billing's alternative BillingClient implementation (obfuscated N0.u_2); behaves as N0.b_2.
package N0;

import android.content.Context;

public final class u_2 extends b_2 {
    public u_2(x3.b_2 pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
        super(pendingPurchasesParams, context, listener);
    }

    public u_2(x3.b_2 pendingPurchasesParams, Context context) {
        super(pendingPurchasesParams, context);
    }
}
