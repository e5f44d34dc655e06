// Stand-in for Play Billing's purchases query timeout (obfuscated N0.k_2): reports a timeout with no purchases.
package N0;

import java.util.ArrayList;

public final class k_2 implements Runnable {
    public final b_2 client;
    public final PurchasesResponseListener listener;

    public k_2(b_2 client, PurchasesResponseListener listener, int unused) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.t(24, 9, y_2.TIMEOUT);
        listener.onQueryPurchasesResponse(y_2.TIMEOUT, new ArrayList<>());
    }
}
