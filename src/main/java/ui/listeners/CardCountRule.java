package ui.listeners;

import layout.SpanRule;

public final class CardCountRule extends SpanRule {
    public final int type;

    public CardCountRule(int ruleType) {
        super(7);
        this.type = ruleType;
    }

    // Span taken by an item, depending on the rule type
    @Override
    public final int spanSize(int cardCount) {
        switch (type) {
            case 0:
                // Type 0 takes span 3 only at exactly six cards and 1 otherwise.
                return cardCount == 6 ? 3 : 1;
            case 1:
                // Type 1 takes span 3 above two cards and 2 for two or fewer, including zero.
                return cardCount > 2 ? 3 : 2;
            default:
                return 1;
        }
    }

    @Override
    public int spanIndex(int value, int modulo) {
        switch (type) {
            case 2:
                // Plain remainder, e.g. 9 % 7 gives 2.
                return value % modulo;
            default:
                return super.spanIndex(value, modulo);
        }
    }
}
