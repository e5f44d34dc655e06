/*
 * Sets up one game variant by passing fixed identifiers, the EGYPTIAN card type and its event type
 * to BaseGame, then listing the modes it allows. The card text key and the menu items both read
 * that list or the current mode, so a mode added to allowedModes also needs a case in
 * getGameModeItems to show up.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EgiptianGame extends BaseGame {

    public EgiptianGame() {
        super(2131886907, 2131886940, 2131165541, BaseGame.CardsType.EGYPTIAN,
                EventManager.EventType.OPEN_EGYPTIAN_TAROT);
        allowedModes = Arrays.asList(Mode.YES_NO, Mode.ONE_CARD, Mode.THREE_CARDS, Mode.FOUR_CARDS, Mode.FIVE_CARDS);
        // Seeds interstitialShown with false for each allowed mode, so every mode starts with its
        // flag cleared.
        for (int i = 0; i < allowedModes.size(); i++) {
            interstitialShown.put(allowedModes.get(i), false);
        }
    }
    @Override
    public String getCardTextStringResource(int i) {
        // YES_NO uses the shared key, so i = 4 gives "resultsino4"; any other mode gives
        // "resultegipcio4".
        if (getGameMode() == Mode.YES_NO) {
            return "resultsino" + i;
        }
        else {
            return "resultegipcio" + i;
        }
    }

    @Override
    public List<GameModeItem> getGameModeItems() {
        ArrayList<GameModeItem> modes = new ArrayList<>();
        // Items come out in allowedModes order, one per mode; a mode with no case here adds
        // nothing.
        for (Mode mode : allowedModes) {
            switch (mode) {
                case YES_NO:
                    modes.add(new GameModeItem(2131886950, 2131886949, 2131165454));
                    break;
                case ONE_CARD:
                    modes.add(new GameModeItem(2131886946, 2131886945, 2131165454));
                    break;
                case THREE_CARDS:
                    modes.add(new GameModeItem(2131886942, 2131886941, 2131165452));
                    break;
                case FOUR_CARDS:
                    modes.add(new GameModeItem(2131886948, 2131886947, 2131165455));
                    break;
                case FIVE_CARDS:
                    modes.add(new GameModeItem(2131886944, 2131886943, 2131165453));
                    break;
            }
        }
        return modes;
    }
}
