// Stand-in for a consent SDK provider that R8 placed in androidx.fragment.app (z_2): gives what its source gives.
package androidx.fragment.app;

import com.google.android.gms.internal.consent_sdk.Provider;

public final class z_2 implements Provider {
    public final Provider source;

    public z_2(Provider unused, int unusedId, Provider source) {
        this.source = source;
    }

    @Override
    public Object zza() {
        return source.zza();
    }
}
