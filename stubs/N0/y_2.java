// Stand-in for Play Billing's BillingResults constants (obfuscated N0.y_2).
package N0;

public final class y_2 {
    public static final g_2 OK = new g_2(0, "");
    public static final g_2 USER_CANCELED = new g_2(1, "User canceled.");
    public static final g_2 f = new g_2(5, "Invalid product type.");
    public static final g_2 k = new g_2(-1, "Service disconnected.");
    public static final g_2 TIMEOUT = new g_2(-3, "Timeout communicating with service.");
}
