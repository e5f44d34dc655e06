// Stand-in for Mobile Ads' AdapterStatus.State.
package com.google.android.gms.ads.initialization;

public enum AdapterStatus$State {
    NOT_READY,
    READY
}
