package unnamed;

import com.braravia.tarot.gameobject.CardObject;

import java.util.Comparator;

/**
 * The GL table's three depth sorts, applied in turn (9, 10, 11): the last sort is the primary
 * order, so unpicked cards are drawn first, picked ones in pick order, selected ones last.
 */
public final class CardComparator implements Comparator<CardObject> {
    public final int kind;

    public CardComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CardObject o1, CardObject o2) {
        return Integer.compare(key(o1), key(o2));
    }

    // endBackPosition is the 1-based pick order; a card never picked holds -1.
    private int key(CardObject card) {
        switch (kind) {
            case 9:
                return card.endBackPosition > 0 ? -10 : 0;
            case 10:
                return Math.max(card.endBackPosition, 0);
            default:
                return card.selected ? 100 : 0;
        }
    }
}
