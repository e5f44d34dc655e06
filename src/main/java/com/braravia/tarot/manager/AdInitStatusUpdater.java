package com.braravia.tarot.manager;

import com.google.android.gms.ads.initialization.AdapterStatus$State;

import java.util.Map;
import java.util.Objects;

public final class AdInitStatusUpdater implements h1.OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(h1.b_2 initializationStatus) {
        updateInitStatus(initializationStatus);
    }

    /**
     * Publishes INITIALIZED only when the MobileAds entry reports READY. A missing entry or any
     * other state gives NOT_INITIALIZED.
     */
    public static void updateInitStatus(h1.b_2 initializationStatus) {
        Map statusMap = initializationStatus.b();

        boolean isReady = false;

        if (statusMap.containsKey("com.google.android.gms.ads.MobileAds")) {
            h1.a_2 status = (h1.a_2) statusMap.get("com.google.android.gms.ads.MobileAds");
            // The key is present, but a null value stored under it still throws here.
            Objects.requireNonNull(status);
            isReady = status.a()
                    == AdapterStatus$State.READY;
        }

        AdsManager.state.setValue(isReady
                ? AdManager$State.INITIALIZED
                : AdManager$State.NOT_INITIALIZED);
    }
}
