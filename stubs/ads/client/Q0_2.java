// Stand-in for Mobile Ads' request-configuration parcel (obfuscated ads.client.Q0_2).
package ads.client;

public final class Q0_2 {
    public final c1.l_2 configuration;

    public Q0_2(c1.l_2 configuration) {
        this.configuration = configuration;
    }
}
