// Stand-in for Play Billing's BillingClient.Builder (obfuscated J2.b_2): holds the listener (c) and pending-purchases params (a).
package J2;

import android.content.Context;

public final class b_2 {
    public final Context context;
    public Object a;
    public Object c;

    public b_2(Context context) {
        this.context = context;
    }

    /** Whether the alternative client implementation is wanted. */
    public boolean a() {
        return false;
    }
}
