// Stand-in for Play Billing's BillingFlowParams (obfuscated N0.e_2): the products a billing flow sells.
package N0;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public boolean d;
    public Object e;
    public ArrayList g;
    public List f_2;

    public e_2(int unused) {
    }
}
