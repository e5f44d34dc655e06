// Stand-in for Play Billing's purchases query timeout: reports a timeout with no purchases.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class PurchasesQueryTimeout implements Runnable {
    public final BillingClient client;
    public final PurchasesResponseListener listener;

    public PurchasesQueryTimeout(BillingClient client, PurchasesResponseListener listener, int unused) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.logFailure(24, 9, BillingResults.SERVICE_TIMEOUT);
        listener.onQueryPurchasesResponse(BillingResults.SERVICE_TIMEOUT, new ArrayList<>());
    }
}
