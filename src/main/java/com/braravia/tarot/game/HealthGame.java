/*
 * Sets up one game variant by passing fixed identifiers, the MARSEILLE card type and its event
 * type to BaseGame, then listing five allowed modes. It shares the "resultsino" keys with the
 * other MARSEILLE games for YES_NO and switches to its own prefix for the spread modes. The mode
 * list feeds both the interstitial flags and the menu items.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HealthGame extends BaseGame {

    public HealthGame() {
        super(2131886910, 2131886991, 2131165545, BaseGame.CardsType.MARSEILLE,
                EventManager.EventType.OPEN_HEALTH_TAROT);
        allowedModes = Arrays.asList(Mode.YES_NO, Mode.ONE_CARD, Mode.THREE_CARDS, Mode.FOUR_CARDS, Mode.FIVE_CARDS);
        // Starts the interstitial flag for each allowed mode at false.
        for (int i = 0; i < allowedModes.size(); i++) {
            interstitialShown.put(allowedModes.get(i), false);
        }
    }

    @Override
    public String getCardTextStringResource(int i) {
        // The key depends on the mode at call time: for i = 5, YES_NO gives "resultsino5" and any
        // spread gives "resultsalud5".
        if (getGameMode() == Mode.YES_NO) {
            return "resultsino" + i;
        }
        else {
            return "resultsalud" + i;
        }
    }

    @Override
    public List<GameModeItem> getGameModeItems() {
        ArrayList<GameModeItem> modes = new ArrayList<>();
        // Output order matches allowedModes; a mode missing from the switch contributes no item.
        for (Mode mode : allowedModes) {
            switch (mode) {
                case YES_NO:
                    modes.add(new GameModeItem(2131886971, 2131886970, 2131165454));
                    break;
                case ONE_CARD:
                    modes.add(new GameModeItem(2131886967, 2131886966, 2131165454));
                    break;
                case THREE_CARDS:
                    modes.add(new GameModeItem(2131886963, 2131886962, 2131165452));
                    break;
                case FOUR_CARDS:
                    modes.add(new GameModeItem(2131886969, 2131886968, 2131165455));
                    break;
                case FIVE_CARDS:
                    modes.add(new GameModeItem(2131886965, 2131886964, 2131165453));
                    break;
            }
        }
        return modes;
    }
}
