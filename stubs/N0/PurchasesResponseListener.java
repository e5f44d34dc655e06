// Stand-in for Play Billing's PurchasesResponseListener: receives the purchases a query found.
package N0;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(g_2 result, List<Purchase> purchases);
}
