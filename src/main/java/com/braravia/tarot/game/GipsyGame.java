/*
 * Sets up one game variant by passing fixed identifiers, the GYPSY card type and its event type to
 * BaseGame, then listing five allowed modes. Unlike the MARSEILLE games that use "resultsino", its
 * YES_NO answers use a key prefix of their own. The mode list drives both the interstitial flags
 * and the menu items.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GipsyGame extends BaseGame {

    public GipsyGame() {
        super(2131886908, 2131886961, 2131165542, CardsType.GYPSY,
                EventManager.EventType.OPEN_GYPSY_TAROT);
        allowedModes = Arrays.asList(Mode.YES_NO, Mode.ONE_CARD, Mode.THREE_CARDS, Mode.FOUR_CARDS, Mode.FIVE_CARDS);
        // Every allowed mode gets a false entry in interstitialShown, keyed by the mode itself.
        for (int i = 0; i < allowedModes.size(); i++) {
            interstitialShown.put(allowedModes.get(i), false);
        }
    }

    @Override
    public String getCardTextStringResource(int i) {
        // With YES_NO, i = 2 gives "resultgitanosino2"; every other mode gives "resultgitano2".
        if (getGameMode() == Mode.YES_NO) {
            return "resultgitanosino" + i;
        }
        else {
            return "resultgitano" + i;
        }
    }

    @Override
    public List<GameModeItem> getGameModeItems() {
        ArrayList<GameModeItem> modes = new ArrayList<>();
        // Builds one item per allowed mode in list order; a mode lacking a case is skipped without
        // error.
        for (Mode mode : allowedModes) {
            switch (mode) {
                case YES_NO:
                    modes.add(new GameModeItem(2131886960, 2131886959, 2131165454));
                    break;
                case ONE_CARD:
                    modes.add(new GameModeItem(2131886956, 2131886955, 2131165454));
                    break;
                case THREE_CARDS:
                    modes.add(new GameModeItem(2131886952, 2131886951, 2131165452));
                    break;
                case FOUR_CARDS:
                    modes.add(new GameModeItem(2131886958, 2131886957, 2131165455));
                    break;
                case FIVE_CARDS:
                    modes.add(new GameModeItem(2131886954, 2131886953, 2131165453));
                    break;
            }
        }
        return modes;
    }
}
