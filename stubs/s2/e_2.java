// Stand-in for Play Billing's default SubscriptionUpdateParams (obfuscated s2.e_2).
package s2;

public final class e_2 {
    public e_2(int unused) {
    }
}
