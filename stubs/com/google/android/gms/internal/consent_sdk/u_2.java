// Stand-in for the consent SDK's main-thread handler holder (consent_sdk.u_2).
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class u_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
