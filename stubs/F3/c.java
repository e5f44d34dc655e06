// Stand-in for Play Billing's QueryProductDetailsParams (obfuscated F3.c): a = product list.
package F3;

public final class c {
    public Object a;

    public c(z0.k_2 builder) {
        this.a = builder.d;
    }
}
