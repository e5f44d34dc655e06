/*
 * A home tile's data, taken from a game's icon and name ids or given directly; a null game marks a
 * tile that HomeClickListener sends to handleItemWithoutGame.
 */
package items;

import com.braravia.tarot.game.BaseGame;

/**
 * A home tile: a game with its icon and name, or an icon and a label with no game.
 */
public final class HomeItem {
    public final BaseGame game;
    public final int icon;
    public final int labelId;

    /**
     * The game must not be null; its icon and name ids are read once, here.
     */
    public HomeItem(BaseGame game) {
        this.game = game;
        this.icon = game.getIconDrawableId();
        this.labelId = game.getNameStringId();
    }

    public HomeItem(int icon, int labelId) {
        this.game = null;
        this.icon = icon;
        this.labelId = labelId;
    }
}
