/*
 * Requests a consent-information update from the User Messaging Platform for the held activity.
 * Its debug settings set debug geography 1 and add every id from AdUnitIds.testDeviceIds as a
 * hashed test device. Success is handled by a CallbackListener built with the consent information
 * and activity, and failure goes to AppCallbacks(14).
 */
package com.braravia.tarot.manager;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import listener.CallbackListener;

import app.ads.AdUnitIds;

import java.util.ArrayList;

public final class ConsentHelper {
    public final Activity activity;

    public ConsentHelper(Activity activity) {
        this.activity = activity;
    }

    public final void requestConsentInfo() {
        ConsentRequestParameters.Builder params = new ConsentRequestParameters.Builder(15);
        Activity activity = this.activity;
        ConsentDebugSettings.Builder debugSettings = new ConsentDebugSettings.Builder(activity);
        debugSettings.setDebugGeography(1);
        ArrayList<String> testDeviceIds = AdUnitIds.testDeviceIds;

        // An empty testDeviceIds list leaves the debug settings with no test devices, and only the
        // debug geography then applies.
        for (String testDeviceId : testDeviceIds) {
            var listWrapper = debugSettings.testDeviceHashedIds;
            listWrapper.add(
                    testDeviceId);
        }

        params.setConsentDebugSettings(debugSettings.build());
        ConsentRequestParameters requestParams =
                new ConsentRequestParameters(params);
        var consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                requestParams,
                new CallbackListener(consentInformation, 11, activity),
                new AppCallbacks(14));
    }
}
