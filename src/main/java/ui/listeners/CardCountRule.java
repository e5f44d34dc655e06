/*
 * Span-size lookup for a GridLayoutManager whose rules depend on type.
 */
package ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class CardCountRule extends GridLayoutManager.SpanSizeLookup {
    public final int type;

    public CardCountRule(int ruleType) {
        this.type = ruleType;
    }

    // Span taken by an item, depending on the rule type
    @Override
    public final int getSpanSize(int cardCount) {
        switch (type) {
            case 0:
                // The argument is the adapter position. Type 0: position 6 spans 3 columns and all
                // others 1. Type 1: positions 0 to 2 span 2 and later ones 3.
                return cardCount == 6 ? 3 : 1;
            case 1:
                return cardCount > 2 ? 3 : 2;
            default:
                return 1;
        }
    }

    @Override
    public int getSpanIndex(int value, int modulo) {
        switch (type) {
            case 2:
                // With type 2 the span index is position modulo span count. For example, position
                // 7 with 3 spans gives 1.
                return value % modulo;
            default:
                return super.getSpanIndex(value, modulo);
        }
    }
}
