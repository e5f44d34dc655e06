// Stand-in for Play Billing's BillingClientStateListener: told when the stand-in client connects or drops.
package N0;

public interface BillingClientStateListener {
    void onBillingSetupFinished(g_2 result);

    void onBillingServiceDisconnected();
}
