// Stand-in for Mobile Ads' initialisation callback (internal.ads.Jl) given to the settings manager.
package com.google.android.gms.internal.ads;

public final class Jl {
    public final ads.client.E0_2 mobileAds;

    public Jl(ads.client.E0_2 mobileAds, int unused) {
        this.mobileAds = mobileAds;
    }
}
