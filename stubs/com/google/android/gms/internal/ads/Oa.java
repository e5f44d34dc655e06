// Stand-in for Mobile Ads' adapter creator (internal.ads.Oa) given to the settings manager.
package com.google.android.gms.internal.ads;

public final class Oa {
}
