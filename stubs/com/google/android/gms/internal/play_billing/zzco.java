// Stand-in for Play Billing's internal immutable list (play_billing.zzco).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzco<E> extends AbstractList<E> {
    private final List<E> items;

    private zzco(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public static <E> zzco<E> zzl() {
        return new zzco<>(new ArrayList<E>());
    }

    public static <E> zzco<E> zzk(Collection<? extends E> items) {
        return new zzco<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
