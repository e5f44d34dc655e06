/*
 * Sets up one game variant by passing fixed identifiers, the MARSEILLE card type and its event
 * type to BaseGame, then listing five allowed modes. YES_NO reuses the shared "resultsino" keys,
 * while the other modes read keys with their own prefix. The same mode list decides which
 * interstitial flags exist and which menu items are built.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoveGame extends BaseGame {

    public LoveGame() {
        super(2131886900, 2131886917, 2131165534, BaseGame.CardsType.MARSEILLE,
                EventManager.EventType.OPEN_LOVE_TAROT);
        allowedModes = Arrays.asList(Mode.YES_NO, Mode.ONE_CARD, Mode.THREE_CARDS, Mode.FOUR_CARDS, Mode.FIVE_CARDS);
        // Puts a false interstitial flag in place for each mode in allowedModes.
        for (int i = 0; i < allowedModes.size(); i++) {
            interstitialShown.put(allowedModes.get(i), false);
        }
    }

    @Override
    public String getCardTextStringResource(int i) {
        // Because getGameMode() is read on every call, changing mode changes the key: i = 1 gives
        // "resultsino1" in YES_NO and "resultamor1" otherwise.
        if (getGameMode() == Mode.YES_NO) {
            return "resultsino" + i;
        }
        else {
            return "resultamor" + i;
        }
    }

    @Override
    public List<GameModeItem> getGameModeItems() {
        ArrayList<GameModeItem> modes = new ArrayList<>();
        // Produces exactly one item per allowed mode, in list order; modes without a case are
        // dropped.
        for (Mode mode : allowedModes) {
            switch (mode) {
                case YES_NO:
                    modes.add(new GameModeItem(2131886981, 2131886980, 2131165454));
                    break;
                case ONE_CARD:
                    modes.add(new GameModeItem(2131886977, 2131886976, 2131165454));
                    break;
                case THREE_CARDS:
                    modes.add(new GameModeItem(2131886973, 2131886972, 2131165452));
                    break;
                case FOUR_CARDS:
                    modes.add(new GameModeItem(2131886979, 2131886978, 2131165455));
                    break;
                case FIVE_CARDS:
                    modes.add(new GameModeItem(2131886975, 2131886974, 2131165453));
                    break;
            }
        }
        return modes;
    }
}
