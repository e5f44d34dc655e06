// Stand-in for a consent SDK provider that R8 placed in com.google.common.reflect (x_2): gives what its source gives.
package com.google.common.reflect;

import com.google.android.gms.internal.consent_sdk.Provider;

public final class x_2 implements Provider {
    public final Provider source;

    public x_2(Provider source) {
        this.source = source;
    }

    @Override
    public Object zza() {
        return source.zza();
    }
}
