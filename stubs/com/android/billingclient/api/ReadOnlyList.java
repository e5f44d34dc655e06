// Stand-in for Play Billing's internal immutable list.
package com.android.billingclient.api;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReadOnlyList<E> extends AbstractList<E> {
    private final List<E> items;

    private ReadOnlyList(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public static <E> ReadOnlyList<E> empty() {
        return new ReadOnlyList<>(new ArrayList<E>());
    }

    public static <E> ReadOnlyList<E> copyOf(Collection<? extends E> items) {
        return new ReadOnlyList<>(items);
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
