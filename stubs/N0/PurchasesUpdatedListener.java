// Stand-in for Play Billing's PurchasesUpdatedListener: receives the outcome of a billing flow.
package N0;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(g_2 result, List<Purchase> purchases);
}
