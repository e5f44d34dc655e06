// Stand-in for Mobile Ads' feature flags (internal.ads.M7): a() loads them, gb is the background-initialisation flag (off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class M7 {
    public static final Flag gb = new Flag(Boolean.FALSE);

    public static void a(Context context) {
    }

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object m() {
            return value;
        }
    }
}
