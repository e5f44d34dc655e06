// Stand-in for Play Billing's QueryProductDetailsParams.Product (obfuscated N0.j_2): the app's one in-app product.
package N0;

public final class j_2 {
    public final String a = "no_ads";
    public final String b = "inapp";
}
