/*
 * Turns a Mobile Ads initialization result into AdsManager.state. It works both as a completion
 * listener and through a static method that AdsManager calls directly when initialization has
 * already finished. The state becomes INITIALIZED only when the MobileAds adapter entry reports
 * READY.
 */
package com.braravia.tarot.manager;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;
import java.util.Objects;

public final class AdInitStatusUpdater implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        updateInitStatus(initializationStatus);
    }

    public static void updateInitStatus(InitializationStatus initializationStatus) {
        Map statusMap = initializationStatus.getAdapterStatusMap();

        boolean isReady = false;

        // A missing MobileAds entry leaves isReady false, so the state moves to NOT_INITIALIZED
        // instead of staying at INITIALIZING.
        if (statusMap.containsKey("com.google.android.gms.ads.MobileAds")) {
            AdapterStatus status = (AdapterStatus) statusMap.get("com.google.android.gms.ads.MobileAds");
            Objects.requireNonNull(status);
            isReady = status.getInitializationState()
                    == AdapterStatus.State.READY;
        }

        AdsManager.state.setValue(isReady
                ? AdManagerState.INITIALIZED
                : AdManagerState.NOT_INITIALIZED);
    }
}
