// Stand-in for Play Billing's QueryProductDetailsParams.Builder (obfuscated z0.k_2): d holds the product list.
package z0;

public final class k_2 {
    public Object d;

    public k_2(int unused, boolean unused2) {
    }
}
