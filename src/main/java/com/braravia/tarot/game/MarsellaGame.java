/*
 * Sets up the one variant here that leaves out YES_NO, passing fixed identifiers, the MARSEILLE
 * card type and its event type to BaseGame. Its card text key ignores the current mode, and its
 * menu covers only the four spread modes.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarsellaGame extends BaseGame {

    public MarsellaGame() {
        super(2131886909, 2131886990, 2131165543, BaseGame.CardsType.MARSEILLE,
                EventManager.EventType.OPEN_MARSEILLES_TAROT);
        allowedModes = Arrays.asList(Mode.ONE_CARD, Mode.THREE_CARDS, Mode.FOUR_CARDS, Mode.FIVE_CARDS);
        // Only the four listed modes get a false interstitial flag here.
        for (int i = 0; i < allowedModes.size(); i++) {
            interstitialShown.put(allowedModes.get(i), false);
        }
    }

    @Override
    public String getCardTextStringResource(int i) {
        // Mode is not consulted, so i = 3 gives "resultmarsella3" in every mode.
        return "resultmarsella" + i;
    }

    @Override
    public List<GameModeItem> getGameModeItems() {
        ArrayList<GameModeItem> modes = new ArrayList<>();
        // The switch has no YES_NO case, matching its absence from allowedModes; any mode without
        // a case adds nothing.
        for (Mode mode : allowedModes) {
            switch (mode) {
                case ONE_CARD:
                    modes.add(new GameModeItem(2131886987, 2131886986, 2131165454));
                    break;
                case THREE_CARDS:
                    modes.add(new GameModeItem(2131886983, 2131886982, 2131165452));
                    break;
                case FOUR_CARDS:
                    modes.add(new GameModeItem(2131886989, 2131886988, 2131165455));
                    break;
                case FIVE_CARDS:
                    modes.add(new GameModeItem(2131886985, 2131886984, 2131165453));
                    break;
            }
        }
        return modes;
    }
}
