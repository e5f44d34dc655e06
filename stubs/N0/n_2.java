// Stand-in for Play Billing's purchases query task (obfuscated N0.n_2): reports the account's purchases.
package N0;

import java.util.concurrent.Callable;

public final class n_2 implements Callable<Void> {
    public final b_2 client;
    public final PurchasesResponseListener listener;

    public n_2(b_2 client, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.r().post(() -> listener.onQueryPurchasesResponse(y_2.OK, client.purchases()));
        return null;
    }
}
