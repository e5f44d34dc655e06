// Stand-in for Play Billing's internal logger (obfuscated play_billing.Q_2).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class Q_2 {
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
