// Stand-in for Mobile Ads' client settings (obfuscated ads.client.r_2): d.c.a(flag) reads a feature flag (all off).
package ads.client;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(com.google.android.gms.internal.ads.M7.Flag flag) {
            return flag.value;
        }
    }
}
