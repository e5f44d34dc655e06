// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (obfuscated N0.d_2).
package N0;

public final class d_2 {
    public final i_2 a;
    public final String offerToken;

    public d_2(B0.b_2 builder) {
        this.a = (i_2) builder.d;
        this.offerToken = (String) builder.e;
    }
}
