/*
 * Keeps BillingHelper's client connected. Every setup result or disconnect updates billingState,
 * and every failure path ends in scheduleReconnect.
 */
package com.braravia.tarot.manager;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * The billing connection listener: a connection resets the reconnect delay and fetches
 * the product details; a failed or lost connection schedules a reconnect.
 */
public final class BillingConnectionListener implements BillingClientStateListener {

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == 0) {
            // The retry delay starts over at 1000 ms, so the next failure begins from one second.
            BillingHelper.retryDelayMs = 1000L;
            BillingHelper.billingState.setValue(BillingState.CONNECTED);
            // Product details are queried only after CONNECTED is published, because a query needs
            // a live connection.
            BillingHelper.queryProductDetails();
        } else {
            BillingHelper.billingState.setValue(BillingState.CONNECTION_FAILED);
            BillingHelper.scheduleReconnect();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingHelper.billingState.setValue(BillingState.DISCONNECTED);
        BillingHelper.scheduleReconnect();
    }
}
