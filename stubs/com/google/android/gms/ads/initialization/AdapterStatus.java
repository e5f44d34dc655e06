// Stand-in for Mobile Ads' AdapterStatus.
package com.google.android.gms.ads.initialization;

/**
 * Mobile Ads' AdapterStatus is an interface.
 */
public final class AdapterStatus {
    private final State state;

    public AdapterStatus(State state) {
        this.state = state;
    }

    public State getInitializationState() {
        return state;
    }

    public enum State {
        NOT_READY,
        READY
    }
}
