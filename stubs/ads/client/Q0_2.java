// Stand-in for Mobile Ads' request-configuration parcel (obfuscated ads.client.Q0_2).
package ads.client;

public final class Q0_2 {
    public final com.google.android.gms.ads.RequestConfiguration configuration;

    public Q0_2(com.google.android.gms.ads.RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
