/*
 * Card data that passes its icon, title and description up to GameResultCard and also keeps them
 * in its own public fields.
 */
package cards;

import com.braravia.tarot.card.GameResultCard;

/**
 * A drawn card as the result screens list it: a GameResultCard (image, name, text, which the share
 * image draws) under the names the result screens use.
 */
public class CardItem extends GameResultCard {
    public final String title;
    public final int icon;
    public final String description;

    public CardItem(String title, int icon, String description) {
        // GameResultCard's constructor takes the icon first, then title and description, unlike
        // the order here.
        super(icon, title, description);
        this.title = title;
        this.icon = icon;
        this.description = description;
    }
}
