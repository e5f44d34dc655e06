/*
 * Pairs a placement string with a count so the pair can serve as a HashMap key in
 * AdsManager.counts. Equality and hash both cover the two final fields, so equal pairs share one
 * counter.
 */
package com.braravia.tarot.manager;

import java.util.Objects;

public final class AdPlacementKey {
    public final String placement;
    public final Integer count;

    public AdPlacementKey(String placement, Integer count) {
        this.placement = placement;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        if (this == o) return true;
        AdPlacementKey otherKey = (AdPlacementKey) o;
        // Objects.equals lets a null placement or count match another null, which agrees with the
        // Objects.hash result below.
        return Objects.equals(placement, otherKey.placement)
                && Objects.equals(count, otherKey.count);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(placement, count);
    }
}
