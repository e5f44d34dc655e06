// Stand-in for Mobile Ads' AdRequest: carries the network extras its builder set.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle networkExtras;

    public AdRequest(Builder builder) {
        this.networkExtras = new Bundle(builder.extras);
    }

    public static final class Builder {
        public final Bundle extras = new Bundle();

        /** Adds the network extras for the given adapter. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.putBundle(adapterClass.getName(), networkExtras);
            return this;
        }
    }
}
