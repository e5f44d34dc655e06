/*
 * Combines connection and purchase outcomes in one enum, so a single observed value carries both.
 */
package com.braravia.tarot.manager;

/**
 * Billing connection and purchase state, published by BillingHelper.billingState.
 */
public enum BillingState {
    NOT_CONNECTED,
    CONNECTION_FAILED,
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    PURCHASES_FETCHED,
    PURCHASE_CANCELLED,
    PURCHASE_COMPLETED
}
