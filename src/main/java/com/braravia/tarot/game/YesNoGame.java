/*
 * Sets up a variant built around yes/no answers, passing fixed identifiers, the MARSEILLE card
 * type and its event type to BaseGame, and allowing only YES_NO, THREE_CARDS and FIVE_CARDS. Every
 * mode reads the shared "resultsino" keys. A static lookup maps a card number to a yes or no
 * answer, and it does not depend on any game instance.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YesNoGame extends BaseGame {

    public YesNoGame() {
        super(2131886911, 2131886992, 2131165547, CardsType.MARSEILLE,
                EventManager.EventType.OPEN_YASNO_TAROT);
        allowedModes = Arrays.asList(Mode.YES_NO, Mode.THREE_CARDS, Mode.FIVE_CARDS);
        // Only the three allowed modes receive a false interstitial flag.
        for (int i = 0; i < allowedModes.size(); i++) {
            interstitialShown.put(allowedModes.get(i), false);
        }
    }

    @Override
    public String getCardTextStringResource(int i) {
        // All three modes use the same key, so i = 9 always gives "resultsino9".
        return "resultsino" + i;
    }

    @Override
    public List<GameModeItem> getGameModeItems() {
        ArrayList<GameModeItem> modes = new ArrayList<>();
        // The switch covers exactly the three allowed modes, so the menu lists three items in that
        // order.
        for (Mode mode : allowedModes) {
            switch (mode) {
                case YES_NO:
                    modes.add(new GameModeItem(2131887013, 2131887012, 2131165454));
                    break;
                case THREE_CARDS:
                    modes.add(new GameModeItem(2131887009, 2131887008, 2131165452));
                    break;
                case FIVE_CARDS:
                    modes.add(new GameModeItem(2131887011, 2131887010, 2131165453));
                    break;
            }
        }
        return modes;
    }

    // Yes (true) or no (false) answer for each card, numbered from 1
    public static boolean getResult(int cardNumber) {
        // Holds 22 answers and is rebuilt on every call; index cardNumber - 1 means getResult(1)
        // reads index 0 (true) and getResult(7) reads index 6 (false).
        List<Boolean> yesNoResultsMarsella = Arrays.asList(
                true,
                true,
                true,
                true,
                true,
                true,
                false,
                true,
                false,
                true,
                true,
                false,
                false,
                true,
                false,
                false,
                true,
                false,
                true,
                true,
                true,
                true
        );
        // A cardNumber below 1 or above 22 throws IndexOutOfBoundsException from get, so callers
        // must stay within 1..22.
        return yesNoResultsMarsella.get(cardNumber - 1);
    }
}
