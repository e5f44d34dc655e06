package ads.client;

import java.util.Comparator;
import java.util.List;

// Orders strings by their position in the configured adapter order
public final class AdapterOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        List list = config.RequestConfig.adapterOrder;
        // Strings absent from adapterOrder get index -1 and sort first. With [a, b], compare(b, a)
        // is 1 - 0 = 1.
        return list.indexOf((String) obj) - list.indexOf((String) obj2);
    }
}
