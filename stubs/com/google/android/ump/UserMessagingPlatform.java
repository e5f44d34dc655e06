// Stand-in for UMP's UserMessagingPlatform: gives the application's consent information.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.B_2;
import com.google.android.gms.internal.consent_sdk.b_2;

public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return (ConsentInformation) ((B_2) b_2.b(context).s).zza();
    }
}
