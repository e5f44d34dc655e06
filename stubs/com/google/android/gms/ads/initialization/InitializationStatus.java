// Stand-in for Mobile Ads' InitializationStatus.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Mobile Ads' InitializationStatus is an interface.
 */
public final class InitializationStatus {
    private final Map<String, AdapterStatus> statusMap;

    public InitializationStatus(Map<String, AdapterStatus> statusMap) {
        this.statusMap = statusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return statusMap;
    }
}
