// Stand-in for Play Billing's PendingPurchasesParams (obfuscated x3.b_2).
package x3;

public final class b_2 {
    public b_2(int unused) {
    }
}
