// Stand-in for Mobile Ads' initialisation-thread flags (internal.ads.l8): a and b (both off) pick a background thread.
package com.google.android.gms.internal.ads;

public final class l8 {
    public static final M7.Flag a = new M7.Flag(Boolean.FALSE);
    public static final M7.Flag b = new M7.Flag(Boolean.FALSE);
}
