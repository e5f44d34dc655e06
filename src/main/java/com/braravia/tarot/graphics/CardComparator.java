/*
 * Compares two cards by one of three keys, chosen by kind.
 */
package com.braravia.tarot.graphics;

import com.braravia.tarot.gameobject.CardObject;

import java.util.Comparator;

/**
 * The old table's three depth sorts, chosen by kind and applied 9, 10, 11 in turn: picked cards
 * first, then by pick order (unpicked cards keep -1 and come first), then selected cards last, so
 * they are drawn on top.
 */
public final class CardComparator implements Comparator<CardObject> {

    public final int kind;

    public CardComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final CardObject o1, final CardObject o2) {
        switch (kind) {
            case 9:
                // A card whose endBackPosition is above 0 scores -10 and any other card scores 0,
                // so picked cards sort ahead. Cards with equal scores keep their order under a
                // stable sort.
                return Integer.compare(o1.endBackPosition > 0 ? -10 : 0, o2.endBackPosition > 0 ? -10 : 0);
            case 10:
                return Integer.compare(o1.endBackPosition, o2.endBackPosition);
            default:
                // Every kind other than 9 or 10 uses this key, where a selected card scores 100
                // and so sorts after the rest.
                return Integer.compare(o1.selected ? 100 : 0, o2.selected ? 100 : 0);
        }
    }
}
