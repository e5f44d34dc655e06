/*
 * Pairs the card-meanings fragment with the deck number its list taps belong to; it has no methods
 * of its own.
 */
package meaning;

import com.braravia.tarot.ui.game.GameMeaningFragment;

/**
 * Receives the taps on a deck's card list; kind is the deck (0 Marseille, 1 Gypsy, 2 Angels,
 * 3 Egyptian).
 */
public final class MeaningClickTarget {
    public final GameMeaningFragment fragment;
    public final int kind;

    public MeaningClickTarget(GameMeaningFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
