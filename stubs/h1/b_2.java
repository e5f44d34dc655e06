// Stand-in for Mobile Ads' InitializationStatus (obfuscated h1.b_2): b() = getAdapterStatusMap.
package h1;

import java.util.Map;

public final class b_2 {
    private final Map<String, a_2> statusMap;

    public b_2(Map<String, a_2> statusMap) {
        this.statusMap = statusMap;
    }

    public Map<String, a_2> b() {
        return statusMap;
    }
}
