/*
 * Fixed data for one deck row, made of resource ids and the deck they describe.
 */
package items;

import com.braravia.tarot.game.BaseGame;

/**
 * One deck row of the card-meanings list: the deck, its name and description strings and a sample
 * card drawable.
 */
public final class PreGameItem {
    public final BaseGame.CardsType deck;
    public final int nameId;
    /**
     * Holds a string resource id like nameId, not the description text itself.
     */
    public final int description;
    public final int imageId;

    public PreGameItem(BaseGame.CardsType deck, int nameId, int description, int imageId) {
        this.deck = deck;
        this.nameId = nameId;
        this.description = description;
        this.imageId = imageId;
    }
}
