// Stand-in for UMP's ConsentRequestParameters.Builder (obfuscated i3.b_2): d holds the debug settings.
package i3;

public final class b_2 {
    public Object d;

    public b_2(int unused) {
    }
}
