// Stand-in for Play Billing's Purchase: one product the stand-in account bought.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    public final String productId;

    public Purchase(String productId) {
        this.productId = productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        // Always PURCHASED here, whereas Play Billing can also report a pending purchase.
        return PurchaseState.PURCHASED;
    }
}
