/*
 * Starts a new connection on BillingHelper.billingClient with a fresh listener, so the result goes
 * back through BillingConnectionListener.
 */
package com.braravia.tarot.manager;

/**
 * Reconnects the current billing client.
 */
public final class BillingReconnect implements Runnable {

    @Override
    public void run() {
        BillingHelper.billingClient.startConnection(new BillingConnectionListener());
    }
}
