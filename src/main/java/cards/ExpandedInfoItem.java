/*
 * Immutable holder for one expanded row's icon resource and three texts, all set once through the
 * constructor.
 */
package cards;

/**
 * A card row with a title above it: the spread position's title, then the card's icon, name and
 * text.
 */
public class ExpandedInfoItem {
    public final int icon;
    public final String title;
    public final String subtitle;
    public final String caption;

    public ExpandedInfoItem(int icon, String title, String subtitle, String caption) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }
}
