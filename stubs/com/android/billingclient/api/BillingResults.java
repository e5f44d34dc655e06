// Stand-in for Play Billing's BillingResults constants.
package com.android.billingclient.api;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult USER_CANCELED = new BillingResult(1, "User canceled.");
    public static final BillingResult DEVELOPER_ERROR = new BillingResult(5, "Invalid product type.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
}
