package X0;

import com.braravia.tarot.manager.BillingHelper;
import com.google.android.gms.measurement.internal.B_2;

/**
 * Kind 1 reconnects the current billing client.
 */
public final class a_2 implements Runnable {

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        BillingHelper.billingClient.e(new B_2(19));
    }
}
