// Stand-in for Play Billing's ProductDetailsParams.Builder (obfuscated B0.b_2): d holds the product details, e the offer token.
package B0;

public final class b_2 {
    public Object d;
    public Object e;

    public b_2(int unused, boolean unused2) {
    }
}
