// Stand-in for Play Billing's internal logger.
package com.android.billingclient.api;

import android.util.Log;

public final class BillingLogger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
