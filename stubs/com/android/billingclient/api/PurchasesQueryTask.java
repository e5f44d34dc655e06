// Stand-in for Play Billing's purchases query task: reports the account's purchases.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class PurchasesQueryTask implements Callable<Void> {
    public final BillingClient client;
    public final PurchasesResponseListener listener;

    public PurchasesQueryTask(BillingClient client, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.getHandler().post(() -> listener.onQueryPurchasesResponse(BillingResults.OK, client.purchases()));
        return null;
    }
}
