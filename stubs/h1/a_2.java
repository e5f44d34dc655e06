// Stand-in for Mobile Ads' AdapterStatus (obfuscated h1.a_2): a() = getInitializationState.
package h1;

import com.google.android.gms.ads.initialization.AdapterStatus$State;

public final class a_2 {
    private final AdapterStatus$State state;

    public a_2(AdapterStatus$State state) {
        this.state = state;
    }

    public AdapterStatus$State a() {
        return state;
    }
}
