// Stand-in for UMP's ConsentRequestParameters (obfuscated i3.a_2).
package i3;

public final class a_2 {
    public final Object debugSettings;

    public a_2(b_2 builder) {
        this.debugSettings = builder.d;
    }
}
