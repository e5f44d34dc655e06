// Stand-in for Mobile Ads' LoadAdError (obfuscated c1.i_2): b = code, c = message, d = domain.
package c1;

public final class i_2 {
    public final int b;
    public final String c;
    public final String d;

    public i_2(int code, String message, String domain) {
        this.b = code;
        this.c = message;
        this.d = domain;
    }
}
