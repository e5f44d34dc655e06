/*
 * Defines a two-card pairing game on top of BaseGame. The constructor fixes its card style, its
 * event type and its single allowed mode, then sets the per-mode interstitial flag. A static table
 * lists 231 card-number pairs in lexicographic order. getCardIndices turns a 1-based position into
 * the two card numbers stored at that spot in the table. Result text keys are built by joining a
 * fixed prefix with a number, and the class offers no game mode items.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The class has no instance fields of its own. The constructor fills allowedModes and
 * interstitialShown, which it inherits, while the pair table and its lookup are static and shared
 * by every instance.
 */
public class CoupleGame extends BaseGame {

    /**
     * Construction does all the per-game setup, so a new CoupleGame is ready to use as soon as
     * this returns.
     */
    public CoupleGame() {
        // The three numeric arguments go to BaseGame unchanged, along with the Marseille card
        // style and the couple-open event type. This class never reads them again.
        super(2131886905, 2131886931, 2131165544, CardsType.MARSEILLE, EventManager.EventType.OPEN_COUPLE_TAROT);
        // The double-brace block builds an anonymous ArrayList subclass with room for one element
        // and adds the only mode. Wrapping it in unmodifiableList makes any later add, remove or
        // set on allowedModes throw UnsupportedOperationException, so TWO_CARDS stays the only
        // allowed mode for the object's whole life.
        allowedModes = Collections.unmodifiableList(new ArrayList<Mode>(1) {
            {
                // TWO_CARDS matches the table below, where every entry holds exactly two card
                // numbers.
                add(Mode.TWO_CARDS);
            }
        });
        // The loop reads allowedModes, so it has to run after the assignment above. If it ran
        // first, it would walk whatever list BaseGame left in that field instead of the
        // single-mode list.
        for (int i = 0; i < allowedModes.size(); i++) {
            // The value false marks that no interstitial has been shown yet for this mode. With
            // one allowed mode, the loop runs once and leaves TWO_CARDS mapped to false. put
            // replaces any earlier entry for the same key, so a mode listed twice would still end
            // up with one flag.
            interstitialShown.put(allowedModes.get(i), false);
        }
    }

    // Every unordered pair of the 22 major arcana, in order; looked up by 1-based position
    private static final ArrayList<ArrayList<Integer>> cardIndices = new ArrayList<>(
            Arrays.asList(
                    new ArrayList<>(Arrays.asList(1, 2)),
                    new ArrayList<>(Arrays.asList(1, 3)),
                    new ArrayList<>(Arrays.asList(1, 4)),
                    new ArrayList<>(Arrays.asList(1, 5)),
                    new ArrayList<>(Arrays.asList(1, 6)),
                    new ArrayList<>(Arrays.asList(1, 7)),
                    new ArrayList<>(Arrays.asList(1, 8)),
                    new ArrayList<>(Arrays.asList(1, 9)),
                    new ArrayList<>(Arrays.asList(1, 10)),
                    new ArrayList<>(Arrays.asList(1, 11)),
                    new ArrayList<>(Arrays.asList(1, 12)),
                    new ArrayList<>(Arrays.asList(1, 13)),
                    new ArrayList<>(Arrays.asList(1, 14)),
                    new ArrayList<>(Arrays.asList(1, 15)),
                    new ArrayList<>(Arrays.asList(1, 16)),
                    new ArrayList<>(Arrays.asList(1, 17)),
                    new ArrayList<>(Arrays.asList(1, 18)),
                    new ArrayList<>(Arrays.asList(1, 19)),
                    new ArrayList<>(Arrays.asList(1, 20)),
                    new ArrayList<>(Arrays.asList(1, 21)),
                    new ArrayList<>(Arrays.asList(1, 22)),
                    new ArrayList<>(Arrays.asList(2, 3)),
                    new ArrayList<>(Arrays.asList(2, 4)),
                    new ArrayList<>(Arrays.asList(2, 5)),
                    new ArrayList<>(Arrays.asList(2, 6)),
                    new ArrayList<>(Arrays.asList(2, 7)),
                    new ArrayList<>(Arrays.asList(2, 8)),
                    new ArrayList<>(Arrays.asList(2, 9)),
                    new ArrayList<>(Arrays.asList(2, 10)),
                    new ArrayList<>(Arrays.asList(2, 11)),
                    new ArrayList<>(Arrays.asList(2, 12)),
                    new ArrayList<>(Arrays.asList(2, 13)),
                    new ArrayList<>(Arrays.asList(2, 14)),
                    new ArrayList<>(Arrays.asList(2, 15)),
                    new ArrayList<>(Arrays.asList(2, 16)),
                    new ArrayList<>(Arrays.asList(2, 17)),
                    new ArrayList<>(Arrays.asList(2, 18)),
                    new ArrayList<>(Arrays.asList(2, 19)),
                    new ArrayList<>(Arrays.asList(2, 20)),
                    new ArrayList<>(Arrays.asList(2, 21)),
                    new ArrayList<>(Arrays.asList(2, 22)),
                    new ArrayList<>(Arrays.asList(3, 4)),
                    new ArrayList<>(Arrays.asList(3, 5)),
                    new ArrayList<>(Arrays.asList(3, 6)),
                    new ArrayList<>(Arrays.asList(3, 7)),
                    new ArrayList<>(Arrays.asList(3, 8)),
                    new ArrayList<>(Arrays.asList(3, 9)),
                    new ArrayList<>(Arrays.asList(3, 10)),
                    new ArrayList<>(Arrays.asList(3, 11)),
                    new ArrayList<>(Arrays.asList(3, 12)),
                    new ArrayList<>(Arrays.asList(3, 13)),
                    new ArrayList<>(Arrays.asList(3, 14)),
                    new ArrayList<>(Arrays.asList(3, 15)),
                    new ArrayList<>(Arrays.asList(3, 16)),
                    new ArrayList<>(Arrays.asList(3, 17)),
                    new ArrayList<>(Arrays.asList(3, 18)),
                    new ArrayList<>(Arrays.asList(3, 19)),
                    new ArrayList<>(Arrays.asList(3, 20)),
                    new ArrayList<>(Arrays.asList(3, 21)),
                    new ArrayList<>(Arrays.asList(3, 22)),
                    new ArrayList<>(Arrays.asList(4, 5)),
                    new ArrayList<>(Arrays.asList(4, 6)),
                    new ArrayList<>(Arrays.asList(4, 7)),
                    new ArrayList<>(Arrays.asList(4, 8)),
                    new ArrayList<>(Arrays.asList(4, 9)),
                    new ArrayList<>(Arrays.asList(4, 10)),
                    new ArrayList<>(Arrays.asList(4, 11)),
                    new ArrayList<>(Arrays.asList(4, 12)),
                    new ArrayList<>(Arrays.asList(4, 13)),
                    new ArrayList<>(Arrays.asList(4, 14)),
                    new ArrayList<>(Arrays.asList(4, 15)),
                    new ArrayList<>(Arrays.asList(4, 16)),
                    new ArrayList<>(Arrays.asList(4, 17)),
                    new ArrayList<>(Arrays.asList(4, 18)),
                    new ArrayList<>(Arrays.asList(4, 19)),
                    new ArrayList<>(Arrays.asList(4, 20)),
                    new ArrayList<>(Arrays.asList(4, 21)),
                    new ArrayList<>(Arrays.asList(4, 22)),
                    new ArrayList<>(Arrays.asList(5, 6)),
                    new ArrayList<>(Arrays.asList(5, 7)),
                    new ArrayList<>(Arrays.asList(5, 8)),
                    new ArrayList<>(Arrays.asList(5, 9)),
                    new ArrayList<>(Arrays.asList(5, 10)),
                    new ArrayList<>(Arrays.asList(5, 11)),
                    new ArrayList<>(Arrays.asList(5, 12)),
                    new ArrayList<>(Arrays.asList(5, 13)),
                    new ArrayList<>(Arrays.asList(5, 14)),
                    new ArrayList<>(Arrays.asList(5, 15)),
                    new ArrayList<>(Arrays.asList(5, 16)),
                    new ArrayList<>(Arrays.asList(5, 17)),
                    new ArrayList<>(Arrays.asList(5, 18)),
                    new ArrayList<>(Arrays.asList(5, 19)),
                    new ArrayList<>(Arrays.asList(5, 20)),
                    new ArrayList<>(Arrays.asList(5, 21)),
                    new ArrayList<>(Arrays.asList(5, 22)),
                    new ArrayList<>(Arrays.asList(6, 7)),
                    new ArrayList<>(Arrays.asList(6, 8)),
                    new ArrayList<>(Arrays.asList(6, 9)),
                    new ArrayList<>(Arrays.asList(6, 10)),
                    new ArrayList<>(Arrays.asList(6, 11)),
                    new ArrayList<>(Arrays.asList(6, 12)),
                    new ArrayList<>(Arrays.asList(6, 13)),
                    new ArrayList<>(Arrays.asList(6, 14)),
                    new ArrayList<>(Arrays.asList(6, 15)),
                    new ArrayList<>(Arrays.asList(6, 16)),
                    new ArrayList<>(Arrays.asList(6, 17)),
                    new ArrayList<>(Arrays.asList(6, 18)),
                    new ArrayList<>(Arrays.asList(6, 19)),
                    new ArrayList<>(Arrays.asList(6, 20)),
                    new ArrayList<>(Arrays.asList(6, 21)),
                    new ArrayList<>(Arrays.asList(6, 22)),
                    new ArrayList<>(Arrays.asList(7, 8)),
                    new ArrayList<>(Arrays.asList(7, 9)),
                    new ArrayList<>(Arrays.asList(7, 10)),
                    new ArrayList<>(Arrays.asList(7, 11)),
                    new ArrayList<>(Arrays.asList(7, 12)),
                    new ArrayList<>(Arrays.asList(7, 13)),
                    new ArrayList<>(Arrays.asList(7, 14)),
                    new ArrayList<>(Arrays.asList(7, 15)),
                    new ArrayList<>(Arrays.asList(7, 16)),
                    new ArrayList<>(Arrays.asList(7, 17)),
                    new ArrayList<>(Arrays.asList(7, 18)),
                    new ArrayList<>(Arrays.asList(7, 19)),
                    new ArrayList<>(Arrays.asList(7, 20)),
                    new ArrayList<>(Arrays.asList(7, 21)),
                    new ArrayList<>(Arrays.asList(7, 22)),
                    new ArrayList<>(Arrays.asList(8, 9)),
                    new ArrayList<>(Arrays.asList(8, 10)),
                    new ArrayList<>(Arrays.asList(8, 11)),
                    new ArrayList<>(Arrays.asList(8, 12)),
                    new ArrayList<>(Arrays.asList(8, 13)),
                    new ArrayList<>(Arrays.asList(8, 14)),
                    new ArrayList<>(Arrays.asList(8, 15)),
                    new ArrayList<>(Arrays.asList(8, 16)),
                    new ArrayList<>(Arrays.asList(8, 17)),
                    new ArrayList<>(Arrays.asList(8, 18)),
                    new ArrayList<>(Arrays.asList(8, 19)),
                    new ArrayList<>(Arrays.asList(8, 20)),
                    new ArrayList<>(Arrays.asList(8, 21)),
                    new ArrayList<>(Arrays.asList(8, 22)),
                    new ArrayList<>(Arrays.asList(9, 10)),
                    new ArrayList<>(Arrays.asList(9, 11)),
                    new ArrayList<>(Arrays.asList(9, 12)),
                    new ArrayList<>(Arrays.asList(9, 13)),
                    new ArrayList<>(Arrays.asList(9, 14)),
                    new ArrayList<>(Arrays.asList(9, 15)),
                    new ArrayList<>(Arrays.asList(9, 16)),
                    new ArrayList<>(Arrays.asList(9, 17)),
                    new ArrayList<>(Arrays.asList(9, 18)),
                    new ArrayList<>(Arrays.asList(9, 19)),
                    new ArrayList<>(Arrays.asList(9, 20)),
                    new ArrayList<>(Arrays.asList(9, 21)),
                    new ArrayList<>(Arrays.asList(9, 22)),
                    new ArrayList<>(Arrays.asList(10, 11)),
                    new ArrayList<>(Arrays.asList(10, 12)),
                    new ArrayList<>(Arrays.asList(10, 13)),
                    new ArrayList<>(Arrays.asList(10, 14)),
                    new ArrayList<>(Arrays.asList(10, 15)),
                    new ArrayList<>(Arrays.asList(10, 16)),
                    new ArrayList<>(Arrays.asList(10, 17)),
                    new ArrayList<>(Arrays.asList(10, 18)),
                    new ArrayList<>(Arrays.asList(10, 19)),
                    new ArrayList<>(Arrays.asList(10, 20)),
                    new ArrayList<>(Arrays.asList(10, 21)),
                    new ArrayList<>(Arrays.asList(10, 22)),
                    new ArrayList<>(Arrays.asList(11, 12)),
                    new ArrayList<>(Arrays.asList(11, 13)),
                    new ArrayList<>(Arrays.asList(11, 14)),
                    new ArrayList<>(Arrays.asList(11, 15)),
                    new ArrayList<>(Arrays.asList(11, 16)),
                    new ArrayList<>(Arrays.asList(11, 17)),
                    new ArrayList<>(Arrays.asList(11, 18)),
                    new ArrayList<>(Arrays.asList(11, 19)),
                    new ArrayList<>(Arrays.asList(11, 20)),
                    new ArrayList<>(Arrays.asList(11, 21)),
                    new ArrayList<>(Arrays.asList(11, 22)),
                    new ArrayList<>(Arrays.asList(12, 13)),
                    new ArrayList<>(Arrays.asList(12, 14)),
                    new ArrayList<>(Arrays.asList(12, 15)),
                    new ArrayList<>(Arrays.asList(12, 16)),
                    new ArrayList<>(Arrays.asList(12, 17)),
                    new ArrayList<>(Arrays.asList(12, 18)),
                    new ArrayList<>(Arrays.asList(12, 19)),
                    new ArrayList<>(Arrays.asList(12, 20)),
                    new ArrayList<>(Arrays.asList(12, 21)),
                    new ArrayList<>(Arrays.asList(12, 22)),
                    new ArrayList<>(Arrays.asList(13, 14)),
                    new ArrayList<>(Arrays.asList(13, 15)),
                    new ArrayList<>(Arrays.asList(13, 16)),
                    new ArrayList<>(Arrays.asList(13, 17)),
                    new ArrayList<>(Arrays.asList(13, 18)),
                    new ArrayList<>(Arrays.asList(13, 19)),
                    new ArrayList<>(Arrays.asList(13, 20)),
                    new ArrayList<>(Arrays.asList(13, 21)),
                    new ArrayList<>(Arrays.asList(13, 22)),
                    new ArrayList<>(Arrays.asList(14, 15)),
                    new ArrayList<>(Arrays.asList(14, 16)),
                    new ArrayList<>(Arrays.asList(14, 17)),
                    new ArrayList<>(Arrays.asList(14, 18)),
                    new ArrayList<>(Arrays.asList(14, 19)),
                    new ArrayList<>(Arrays.asList(14, 20)),
                    new ArrayList<>(Arrays.asList(14, 21)),
                    new ArrayList<>(Arrays.asList(14, 22)),
                    new ArrayList<>(Arrays.asList(15, 16)),
                    new ArrayList<>(Arrays.asList(15, 17)),
                    new ArrayList<>(Arrays.asList(15, 18)),
                    new ArrayList<>(Arrays.asList(15, 19)),
                    new ArrayList<>(Arrays.asList(15, 20)),
                    new ArrayList<>(Arrays.asList(15, 21)),
                    new ArrayList<>(Arrays.asList(15, 22)),
                    new ArrayList<>(Arrays.asList(16, 17)),
                    new ArrayList<>(Arrays.asList(16, 18)),
                    new ArrayList<>(Arrays.asList(16, 19)),
                    new ArrayList<>(Arrays.asList(16, 20)),
                    new ArrayList<>(Arrays.asList(16, 21)),
                    new ArrayList<>(Arrays.asList(16, 22)),
                    new ArrayList<>(Arrays.asList(17, 18)),
                    new ArrayList<>(Arrays.asList(17, 19)),
                    new ArrayList<>(Arrays.asList(17, 20)),
                    new ArrayList<>(Arrays.asList(17, 21)),
                    new ArrayList<>(Arrays.asList(17, 22)),
                    new ArrayList<>(Arrays.asList(18, 19)),
                    new ArrayList<>(Arrays.asList(18, 20)),
                    new ArrayList<>(Arrays.asList(18, 21)),
                    new ArrayList<>(Arrays.asList(18, 22)),
                    new ArrayList<>(Arrays.asList(19, 20)),
                    new ArrayList<>(Arrays.asList(19, 21)),
                    new ArrayList<>(Arrays.asList(19, 22)),
                    new ArrayList<>(Arrays.asList(20, 21)),
                    new ArrayList<>(Arrays.asList(20, 22)),
                    new ArrayList<>(Arrays.asList(21, 22))
            )
    );

    /**
     * Positions run from 1 to 231, since 22 numbers give 22 × 21 / 2 = 231 pairs, each with the
     * smaller number first. The pair (a, b) sits at position (sum of 22 − i for i from 1 to a − 1)
     * + (b − a). For example, (2, 3) gives 21 + 1 = 22, and (21, 22) gives 230 + 1 = 231. Going
     * the other way, position 1 returns [1, 2], position 21 returns [1, 22] and position 22
     * returns [2, 3].
     */
    public static List<Integer> getCardIndices(int position) {
        // Subtracting one turns the 1-based position into the list's 0-based index. A position of
        // 0 or less, or above 231, makes ArrayList.get throw IndexOutOfBoundsException. The
        // returned list is the table's own entry, not a copy, so changing it changes what every
        // later lookup for that position returns.
        return cardIndices.get(position - 1);
    }

    /**
     * Builds the text key for a result from the number it is given. The table and the lookup above
     * are not consulted.
     */
    @Override
    public String getCardTextStringResource(int number) {
        // The number is appended in decimal with no range check. For example, 22 yields
        // "resultcouple22", 231 yields "resultcouple231", and a negative value such as −3 yields
        // "resultcouple-3".
        return "resultcouple" + number;
    }
    /**
     * This game exposes no selectable mode items, even though allowedModes holds one mode.
     */
    @Override
    public List<GameModeItem> getGameModeItems() {
        // Each call allocates a fresh empty list, so callers always get zero items. Adding to the
        // returned list affects only that caller's copy and never the game itself.
        return new ArrayList<>();
    }
}
