package com.braravia.tarot.manager;

import N0.p_2;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.B_2;
import com.google.android.gms.internal.consent_sdk.F_2;

import listener.CallbackListener;

import app.ads.AdUnitIds;

import java.util.ArrayList;

public final class ConsentHelper {
    public final Activity activity;

    public ConsentHelper(Activity activity) {
        this.activity = activity;
    }

    public final void requestConsentInfo() {
        // Each id in AdUnitIds.testDeviceIds is added to the debug settings before they are built,
        // and an empty list adds none.
        i3.b_2 params = new i3.b_2(15);
        Activity activity = this.activity;
        p_2 debugSettings = new p_2(activity);
        debugSettings.b = 1;
        ArrayList<String> testDeviceIds = AdUnitIds.testDeviceIds;

        for (String testDeviceId : testDeviceIds) {
            var listWrapper = (ArrayList) debugSettings.c_2;
            listWrapper.add(
                    testDeviceId);
        }

        params.d = debugSettings.b();
        i3.a_2 requestParams =
                new i3.a_2(params);
        // The consent information comes from the activity's context. Results arrive through the
        // two callbacks, one of which holds both the consent information and the activity.
        var consentInformation = (F_2) ((B_2) com.google.android.gms.internal.consent_sdk.b_2.b(activity).s).zza();
        consentInformation.a(
                activity,
                requestParams,
                new CallbackListener(consentInformation, 11, activity),
                new AppCallbacks(14));
    }
}
