/*
 * Sets up one game variant by passing fixed identifiers, the MARSEILLE card type and its event
 * type to BaseGame, then listing five allowed modes. YES_NO readings share the "resultsino" keys,
 * and the other modes use a prefix of their own. The mode list is the single source for both the
 * interstitial flags and the menu items.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkGame extends BaseGame {

    public WorkGame() {
        super(2131886912, 2131886993, 2131165548, BaseGame.CardsType.MARSEILLE,
                EventManager.EventType.OPEN_WORK_TAROT);
        allowedModes = Arrays.asList(Mode.YES_NO, Mode.ONE_CARD, Mode.THREE_CARDS, Mode.FOUR_CARDS, Mode.FIVE_CARDS);
        // Sets each allowed mode's interstitial flag to false to begin with.
        for (int i = 0; i < allowedModes.size(); i++) {
            interstitialShown.put(allowedModes.get(i), false);
        }
    }

    @Override
    public String getCardTextStringResource(int i) {
        // For i = 6, YES_NO gives "resultsino6" and any other mode gives "resulttrabajo6".
        if (getGameMode() == Mode.YES_NO) {
            return "resultsino" + i;
        }
        else {
            return "resulttrabajo" + i;
        }
    }

    @Override
    public List<GameModeItem> getGameModeItems() {
        ArrayList<GameModeItem> modes = new ArrayList<>();
        // One item per allowed mode, kept in allowedModes order; a mode with no case yields no
        // item.
        for (Mode mode : allowedModes) {
            switch (mode) {
                case YES_NO:
                    modes.add(new GameModeItem(2131887007, 2131887006, 2131165454));
                    break;
                case ONE_CARD:
                    modes.add(new GameModeItem(2131887003, 2131887002, 2131165454));
                    break;
                case THREE_CARDS:
                    modes.add(new GameModeItem(2131886999, 2131886998, 2131165452));
                    break;
                case FOUR_CARDS:
                    modes.add(new GameModeItem(2131887005, 2131887004, 2131165455));
                    break;
                case FIVE_CARDS:
                    modes.add(new GameModeItem(2131887001, 2131887000, 2131165453));
                    break;
            }
        }
        return modes;
    }
}
