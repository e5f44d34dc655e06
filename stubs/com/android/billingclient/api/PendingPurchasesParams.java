// Stand-in for Play Billing's PendingPurchasesParams.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public PendingPurchasesParams(int unused) {
    }
}
