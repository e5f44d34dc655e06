/*
 * Defines a daily tarot game with three, four and five card spreads, where each spread's draw
 * stays fixed for the current calendar day. The constructor limits the game to those three modes
 * and sets up the per-mode interstitialShown entries inherited from BaseGame, and getGameModeItems
 * turns the same modes into GameModeItem entries. prepareResult does the main work. It reads a
 * per-mode string from the default SharedPreferences and reuses its cards when the date prefix
 * matches today. Otherwise it draws new cards and hands a date-stamped string to
 * PrefsHelper.putString. Both paths leave the cards in the inherited preselectedCards list;
 * three-card draws come from the static cardIndices table, and larger draws are distinct random
 * numbers.
 */
package com.braravia.tarot.game;

import android.preference.PreferenceManager;
import prefs.PrefsHelper;

import android.content.Context;

import com.braravia.tarot.R;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DailyTarotGame extends BaseGame {
    private static final String TAG = "DailyTarotGame";

    public DailyTarotGame() {
        // Passes BaseGame the title and subtitle strings, an image, the MARSEILLE card type and
        // the OPEN_DAILY_TAROT event, all fixed for every instance of this game.
        super(R.string.title_dailytarot, R.string.subtitle_dailytarot, R.drawable.tcm, CardsType.MARSEILLE, EventManager.EventType.OPEN_DAILY_TAROT);

        // Arrays.asList returns a fixed-size list, so entries can be replaced but adding or
        // removing a mode through this list throws UnsupportedOperationException. Its order also
        // sets the order of the items built by getGameModeItems.
        allowedModes = Arrays.asList(Mode.THREE_CARDS, Mode.FOUR_CARDS, Mode.FIVE_CARDS);

        // Gives each allowed mode an interstitialShown entry of false, so a lookup for any of the
        // three modes finds a value before other code sets one.
        for (int i = 0; i < allowedModes.size(); i++)
            interstitialShown.put(allowedModes.get(i), false);
    }

    @Override
    public List<GameModeItem> getGameModeItems() {
        ArrayList<GameModeItem> gameModeItemList = new ArrayList<>();
        for (Mode mode : allowedModes) {
            // A mode without a case here adds nothing, so a mode added to allowedModes also needs
            // a case here, or it is left out of the returned list.
            switch (mode) {
                case THREE_CARDS:
                    gameModeItemList.add(new GameModeItem(2131886935, 2131886934, R.drawable.tst));
                    break;
                case FOUR_CARDS:
                    gameModeItemList.add(new GameModeItem(2131886939, 2131886938, R.drawable.fth));
                    break;
                case FIVE_CARDS:
                    gameModeItemList.add(new GameModeItem(2131886937, 2131886936, R.drawable.fvt));
                    break;
            }
        }
        return  gameModeItemList;
    }

    @Override
    public String getCardTextStringResource(int index) {
        // Returns the empty string for every index, so this game provides no per-card text through
        // this method.
        return "";
    }

    /**
     * Fills preselectedCards with today's cards for the current game mode. If a value saved under
     * today's date exists, its cards are reused. Otherwise new cards are drawn and passed to PrefsHelper.putString
     * with today's date under the mode's key.
     */
    public void prepareResult(Context context) {
        // Becomes true only when a stored value exists, its date prefix parses and it matches
        // today; while it stays false, the block further down makes and saves a new draw.
        boolean alreadyExisted = false;

        // The same yyyyMMdd pattern builds the stored prefix and compares days. Locale.ENGLISH
        // keeps the digits ASCII on any device locale, and the formatter's default time zone means
        // "today" follows the device's clock and zone.
        SimpleDateFormat fmtIn = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        Date savedDate = null;

        // Each mode keeps its own stored draw. THREE_CARDS, and any mode the switch does not list,
        // use dailyTarot, while the four and five card modes use dailyTarot4 and dailyTarot5, so a
        // string written for one card count is never read back for another.
        String key = "dailyTarot";
        switch (getGameMode()) {
            case FOUR_CARDS:
                key = "dailyTarot4";
                break;
            case FIVE_CARDS:
                key = "dailyTarot5";
                break;
        }

        // Taken once, so the day comparison and the prefix written later come from the same
        // instant, even if the call runs across midnight.
        Date currentDate = Calendar.getInstance().getTime();

        // A missing key returns the empty default, which skips the reuse branch and leads straight
        // to a new draw.
        String contents = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        int comboIndex = 0;
        if (!contents.isEmpty()) {
            // Stored values have the form date-comboIndex-cards, for example a yyyyMMdd date
            // followed by -0-3,17,9,12 for a four-card draw. Part 0 is the date, part 1 the table
            // index and part 2 the comma-separated cards. The date pattern contains no hyphen, so
            // the split leaves the date in one piece.
            String[] contentsParts = contents.split("-");

            try {
                // A prefix that fails to parse leaves savedDate null. The exception is only
                // printed, and the method then draws new cards as if nothing had been stored.
                savedDate = fmtIn.parse(contentsParts[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Comparing the formatted strings instead of the Date objects ignores the time of day.
            // Any moment on the same calendar day matches, and the first call after midnight
            // starts a new draw.
            if (savedDate != null && fmtIn.format(currentDate).equals(fmtIn.format(savedDate))) {
                alreadyExisted = true;
                // On this path the stored string is not written again, so the value read here
                // stays only in the local variable.
                comboIndex = Integer.parseInt(contentsParts[1]);

                // Exactly cardsToSelect numbers are read from the comma list, and any extras are
                // ignored. The list must hold at least that many, or cardNumbers[i] throws
                // ArrayIndexOutOfBoundsException, and each piece must be a plain integer for
                // Integer.parseInt.
                String[] cardNumbers = contentsParts[2].split(",");
                for (int i = 0; i < cardsToSelect; i++)
                    preselectedCards.add(Integer.parseInt(cardNumbers[i]));
            }
        }

        // Reached when the key is new, when the stored date is from another day, or when the date
        // prefix could not be parsed.
        if (!alreadyExisted) {
            // Three-card mode chooses one whole entry from cardIndices rather than drawing numbers
            // one by one, so only the triples listed in the table can come up.
            if (getGameMode() == Mode.THREE_CARDS) {
                Random rand = new Random(); 
                // nextInt gives an index from 0 to one less than the table size. For example, 57
                // selects the entry 22, 4, 5.
                comboIndex = rand.nextInt(cardIndices.size()); 
                // This replaces preselectedCards with a copy of the chosen entry. The copy keeps
                // later changes to preselectedCards from altering the static table that all
                // instances share.
                preselectedCards = new ArrayList<Integer>(cardIndices.get(comboIndex)); 
            } else {
                // This requires maxSelectedCards >= cardsToSelect; otherwise the retry loop
                // below can never find an unused number.
                for (int i = 0; i < cardsToSelect; i++) {
                    int random_int;
                    // A number already in preselectedCards is drawn again, so the chosen cards are
                    // distinct, and each pick is uniform among the numbers not yet taken.
                    do {
                        random_int = new Random().nextInt(maxSelectedCards) + 1; // Range 1 .. maxSelectedCards
                    } while (preselectedCards.contains(random_int));
                    // For four and five card modes comboIndex keeps its starting value of 0, so on
                    // this path their stored strings carry 0 in the middle field.
                    preselectedCards.add(random_int);
                }
            }

            // Writes today's date, the table index and the first three, four or five cards, in the
            // same layout the reuse branch parses. Each case needs preselectedCards to hold at
            // least that many entries, or get throws IndexOutOfBoundsException. A mode without a
            // case writes nothing, so its draw is not kept for the day.
            switch (getGameMode()) {
                case THREE_CARDS:
                    // For example, index 57 with the entry 22, 4, 5 produces a value ending in
                    // -57-22,4,5 after the date.
                    PrefsHelper.putString(context, key, fmtIn.format(currentDate) + "-" + comboIndex + "-" + preselectedCards.get(0) + "," + preselectedCards.get(1) + "," + preselectedCards.get(2));
                    break;
                case FOUR_CARDS:
                    // Four cards in stored order; the reuse branch reads them back in the same
                    // order, so the cards keep their positions for the rest of the day.
                    PrefsHelper.putString(context, key, fmtIn.format(currentDate) + "-" + comboIndex + "-" + preselectedCards.get(0) + "," + preselectedCards.get(1) + "," + preselectedCards.get(2) + "," + preselectedCards.get(3));
                    break;
                case FIVE_CARDS:
                    // Five cards in stored order, written like the four-card case with one more
                    // comma-separated number.
                    PrefsHelper.putString(context, key, fmtIn.format(currentDate) + "-" + comboIndex + "-" + preselectedCards.get(0) + "," + preselectedCards.get(1) + "," + preselectedCards.get(2) + "," + preselectedCards.get(3)  + "," + preselectedCards.get(4));
                    break;
            }
        }
    }

    /**
     * Fixed table of 416 entries of three numbers, matching the initial capacity passed to the
     * list, and read only by the three-card draw, which picks an entry by position. The
     * double-brace form creates an anonymous ArrayList subclass whose initializer runs these add
     * calls once, when the class is initialized. The numbers in each entry keep the order in which
     * they are listed here, and that order carries over into preselectedCards.
     */
    private static final ArrayList<ArrayList<Integer>> cardIndices = new ArrayList<ArrayList<Integer>>(416) {{
        // The first block of entries all begin with 22 and run through the second number in rising
        // groups.
        add(new ArrayList(Arrays.asList(22, 1, 2)));
        add(new ArrayList(Arrays.asList(22, 1, 3)));
        add(new ArrayList(Arrays.asList(22, 1, 4)));
        add(new ArrayList(Arrays.asList(22, 1, 5)));
        add(new ArrayList(Arrays.asList(22, 1, 6)));
        add(new ArrayList(Arrays.asList(22, 1, 7)));
        add(new ArrayList(Arrays.asList(22, 1, 11)));
        add(new ArrayList(Arrays.asList(22, 1, 9)));
        add(new ArrayList(Arrays.asList(22, 1, 10)));
        add(new ArrayList(Arrays.asList(22, 1, 8)));
        add(new ArrayList(Arrays.asList(22, 1, 12)));
        add(new ArrayList(Arrays.asList(22, 1, 13)));
        add(new ArrayList(Arrays.asList(22, 1, 14)));
        add(new ArrayList(Arrays.asList(22, 1, 15)));
        add(new ArrayList(Arrays.asList(22, 1, 16)));
        add(new ArrayList(Arrays.asList(22, 1, 17)));
        add(new ArrayList(Arrays.asList(22, 1, 18)));
        add(new ArrayList(Arrays.asList(22, 1, 19)));
        add(new ArrayList(Arrays.asList(22, 1, 20)));
        add(new ArrayList(Arrays.asList(22, 1, 21)));
        add(new ArrayList(Arrays.asList(22, 2, 3)));
        add(new ArrayList(Arrays.asList(22, 2, 4)));
        add(new ArrayList(Arrays.asList(22, 2, 5)));
        add(new ArrayList(Arrays.asList(22, 2, 6)));
        add(new ArrayList(Arrays.asList(22, 2, 7)));
        add(new ArrayList(Arrays.asList(22, 2, 11)));
        add(new ArrayList(Arrays.asList(22, 2, 9)));
        add(new ArrayList(Arrays.asList(22, 2, 10)));
        add(new ArrayList(Arrays.asList(22, 2, 8)));
        add(new ArrayList(Arrays.asList(22, 2, 12)));
        add(new ArrayList(Arrays.asList(22, 2, 13)));
        add(new ArrayList(Arrays.asList(22, 2, 14)));
        add(new ArrayList(Arrays.asList(22, 2, 15)));
        add(new ArrayList(Arrays.asList(22, 2, 16)));
        add(new ArrayList(Arrays.asList(22, 2, 17)));
        add(new ArrayList(Arrays.asList(22, 2, 18)));
        add(new ArrayList(Arrays.asList(22, 2, 19)));
        add(new ArrayList(Arrays.asList(22, 2, 20)));
        add(new ArrayList(Arrays.asList(22, 2, 21)));
        add(new ArrayList(Arrays.asList(22, 3, 4)));
        add(new ArrayList(Arrays.asList(22, 3, 5)));
        add(new ArrayList(Arrays.asList(22, 3, 6)));
        add(new ArrayList(Arrays.asList(22, 3, 7)));
        add(new ArrayList(Arrays.asList(22, 3, 11)));
        add(new ArrayList(Arrays.asList(22, 3, 9)));
        add(new ArrayList(Arrays.asList(22, 3, 10)));
        add(new ArrayList(Arrays.asList(22, 3, 8)));
        add(new ArrayList(Arrays.asList(22, 3, 12)));
        add(new ArrayList(Arrays.asList(22, 3, 13)));
        add(new ArrayList(Arrays.asList(22, 3, 14)));
        add(new ArrayList(Arrays.asList(22, 3, 15)));
        add(new ArrayList(Arrays.asList(22, 3, 16)));
        add(new ArrayList(Arrays.asList(22, 3, 17)));
        add(new ArrayList(Arrays.asList(22, 3, 18)));
        add(new ArrayList(Arrays.asList(22, 3, 19)));
        add(new ArrayList(Arrays.asList(22, 3, 20)));
        add(new ArrayList(Arrays.asList(22, 3, 21)));
        add(new ArrayList(Arrays.asList(22, 4, 5)));
        add(new ArrayList(Arrays.asList(22, 4, 7)));
        add(new ArrayList(Arrays.asList(22, 4, 6)));
        add(new ArrayList(Arrays.asList(22, 4, 11)));
        add(new ArrayList(Arrays.asList(22, 4, 9)));
        add(new ArrayList(Arrays.asList(22, 4, 10)));
        add(new ArrayList(Arrays.asList(22, 4, 8)));
        add(new ArrayList(Arrays.asList(22, 4, 12)));
        add(new ArrayList(Arrays.asList(22, 4, 13)));
        add(new ArrayList(Arrays.asList(22, 4, 14)));
        add(new ArrayList(Arrays.asList(22, 4, 15)));
        add(new ArrayList(Arrays.asList(22, 4, 16)));
        add(new ArrayList(Arrays.asList(22, 4, 17)));
        add(new ArrayList(Arrays.asList(22, 4, 18)));
        add(new ArrayList(Arrays.asList(22, 4, 19)));
        add(new ArrayList(Arrays.asList(22, 4, 20)));
        add(new ArrayList(Arrays.asList(22, 4, 21)));
        add(new ArrayList(Arrays.asList(22, 5, 6)));
        add(new ArrayList(Arrays.asList(22, 5, 7)));
        add(new ArrayList(Arrays.asList(22, 5, 11)));
        add(new ArrayList(Arrays.asList(22, 5, 9)));
        add(new ArrayList(Arrays.asList(22, 5, 10)));
        add(new ArrayList(Arrays.asList(22, 5, 8)));
        add(new ArrayList(Arrays.asList(22, 5, 12)));
        add(new ArrayList(Arrays.asList(22, 5, 13)));
        add(new ArrayList(Arrays.asList(22, 5, 14)));
        add(new ArrayList(Arrays.asList(22, 5, 15)));
        add(new ArrayList(Arrays.asList(22, 5, 16)));
        add(new ArrayList(Arrays.asList(22, 5, 17)));
        add(new ArrayList(Arrays.asList(22, 5, 18)));
        add(new ArrayList(Arrays.asList(22, 5, 19)));
        add(new ArrayList(Arrays.asList(22, 5, 20)));
        add(new ArrayList(Arrays.asList(22, 5, 21)));
        add(new ArrayList(Arrays.asList(22, 6, 7)));
        add(new ArrayList(Arrays.asList(22, 6, 11)));
        add(new ArrayList(Arrays.asList(22, 6, 9)));
        add(new ArrayList(Arrays.asList(22, 6, 10)));
        add(new ArrayList(Arrays.asList(22, 6, 8)));
        add(new ArrayList(Arrays.asList(22, 6, 12)));
        add(new ArrayList(Arrays.asList(22, 6, 13)));
        add(new ArrayList(Arrays.asList(22, 6, 14)));
        add(new ArrayList(Arrays.asList(22, 6, 15)));
        add(new ArrayList(Arrays.asList(22, 6, 16)));
        add(new ArrayList(Arrays.asList(22, 6, 17)));
        add(new ArrayList(Arrays.asList(22, 6, 18)));
        add(new ArrayList(Arrays.asList(22, 6, 19)));
        add(new ArrayList(Arrays.asList(22, 6, 20)));
        add(new ArrayList(Arrays.asList(22, 6, 21)));
        add(new ArrayList(Arrays.asList(22, 7, 11)));
        add(new ArrayList(Arrays.asList(22, 7, 9)));
        add(new ArrayList(Arrays.asList(22, 7, 10)));
        add(new ArrayList(Arrays.asList(22, 7, 8)));
        add(new ArrayList(Arrays.asList(22, 7, 12)));
        add(new ArrayList(Arrays.asList(22, 7, 13)));
        add(new ArrayList(Arrays.asList(22, 7, 14)));
        add(new ArrayList(Arrays.asList(22, 7, 15)));
        add(new ArrayList(Arrays.asList(22, 7, 16)));
        add(new ArrayList(Arrays.asList(22, 7, 17)));
        add(new ArrayList(Arrays.asList(22, 7, 18)));
        add(new ArrayList(Arrays.asList(22, 7, 19)));
        add(new ArrayList(Arrays.asList(22, 7, 20)));
        add(new ArrayList(Arrays.asList(22, 7, 21)));
        add(new ArrayList(Arrays.asList(22, 11, 9)));
        add(new ArrayList(Arrays.asList(22, 11, 10)));
        add(new ArrayList(Arrays.asList(22, 11, 8)));
        add(new ArrayList(Arrays.asList(22, 11, 12)));
        add(new ArrayList(Arrays.asList(22, 11, 13)));
        add(new ArrayList(Arrays.asList(22, 11, 14)));
        add(new ArrayList(Arrays.asList(22, 11, 15)));
        add(new ArrayList(Arrays.asList(22, 11, 16)));
        add(new ArrayList(Arrays.asList(22, 11, 17)));
        add(new ArrayList(Arrays.asList(22, 11, 18)));
        add(new ArrayList(Arrays.asList(22, 11, 19)));
        add(new ArrayList(Arrays.asList(22, 11, 20)));
        add(new ArrayList(Arrays.asList(22, 11, 21)));
        add(new ArrayList(Arrays.asList(22, 9, 10)));
        add(new ArrayList(Arrays.asList(22, 9, 8)));
        add(new ArrayList(Arrays.asList(22, 9, 12)));
        add(new ArrayList(Arrays.asList(22, 9, 13)));
        add(new ArrayList(Arrays.asList(22, 9, 14)));
        add(new ArrayList(Arrays.asList(22, 9, 15)));
        add(new ArrayList(Arrays.asList(22, 9, 16)));
        add(new ArrayList(Arrays.asList(22, 9, 17)));
        add(new ArrayList(Arrays.asList(22, 9, 18)));
        add(new ArrayList(Arrays.asList(22, 9, 19)));
        add(new ArrayList(Arrays.asList(22, 9, 20)));
        add(new ArrayList(Arrays.asList(22, 9, 21)));
        add(new ArrayList(Arrays.asList(22, 10, 8)));
        add(new ArrayList(Arrays.asList(22, 10, 12)));
        add(new ArrayList(Arrays.asList(22, 10, 13)));
        add(new ArrayList(Arrays.asList(22, 10, 14)));
        add(new ArrayList(Arrays.asList(22, 10, 15)));
        add(new ArrayList(Arrays.asList(22, 10, 16)));
        add(new ArrayList(Arrays.asList(22, 10, 17)));
        add(new ArrayList(Arrays.asList(22, 10, 18)));
        add(new ArrayList(Arrays.asList(22, 10, 19)));
        add(new ArrayList(Arrays.asList(22, 10, 20)));
        add(new ArrayList(Arrays.asList(22, 10, 21)));
        add(new ArrayList(Arrays.asList(22, 8, 12)));
        add(new ArrayList(Arrays.asList(22, 8, 13)));
        add(new ArrayList(Arrays.asList(22, 8, 14)));
        add(new ArrayList(Arrays.asList(22, 8, 15)));
        add(new ArrayList(Arrays.asList(22, 8, 16)));
        add(new ArrayList(Arrays.asList(22, 8, 17)));
        add(new ArrayList(Arrays.asList(22, 8, 18)));
        add(new ArrayList(Arrays.asList(22, 8, 19)));
        add(new ArrayList(Arrays.asList(22, 8, 20)));
        add(new ArrayList(Arrays.asList(22, 8, 21)));
        add(new ArrayList(Arrays.asList(22, 12, 13)));
        add(new ArrayList(Arrays.asList(22, 12, 14)));
        add(new ArrayList(Arrays.asList(22, 12, 15)));
        add(new ArrayList(Arrays.asList(22, 12, 16)));
        add(new ArrayList(Arrays.asList(22, 12, 17)));
        add(new ArrayList(Arrays.asList(22, 12, 18)));
        add(new ArrayList(Arrays.asList(22, 12, 19)));
        add(new ArrayList(Arrays.asList(22, 12, 20)));
        add(new ArrayList(Arrays.asList(22, 12, 21)));
        add(new ArrayList(Arrays.asList(22, 13, 14)));
        add(new ArrayList(Arrays.asList(22, 13, 15)));
        add(new ArrayList(Arrays.asList(22, 13, 16)));
        add(new ArrayList(Arrays.asList(22, 13, 17)));
        add(new ArrayList(Arrays.asList(22, 13, 18)));
        add(new ArrayList(Arrays.asList(22, 13, 19)));
        add(new ArrayList(Arrays.asList(22, 13, 20)));
        add(new ArrayList(Arrays.asList(22, 13, 21)));
        add(new ArrayList(Arrays.asList(22, 14, 15)));
        add(new ArrayList(Arrays.asList(22, 14, 16)));
        add(new ArrayList(Arrays.asList(22, 14, 17)));
        add(new ArrayList(Arrays.asList(22, 14, 18)));
        add(new ArrayList(Arrays.asList(22, 14, 19)));
        add(new ArrayList(Arrays.asList(22, 14, 20)));
        add(new ArrayList(Arrays.asList(22, 14, 21)));
        add(new ArrayList(Arrays.asList(22, 15, 16)));
        add(new ArrayList(Arrays.asList(22, 15, 17)));
        add(new ArrayList(Arrays.asList(22, 15, 18)));
        add(new ArrayList(Arrays.asList(22, 15, 19)));
        add(new ArrayList(Arrays.asList(22, 15, 20)));
        add(new ArrayList(Arrays.asList(22, 15, 21)));
        add(new ArrayList(Arrays.asList(22, 16, 17)));
        add(new ArrayList(Arrays.asList(22, 16, 18)));
        add(new ArrayList(Arrays.asList(22, 16, 19)));
        add(new ArrayList(Arrays.asList(22, 16, 20)));
        add(new ArrayList(Arrays.asList(22, 16, 21)));
        add(new ArrayList(Arrays.asList(22, 17, 18)));
        add(new ArrayList(Arrays.asList(22, 17, 19)));
        add(new ArrayList(Arrays.asList(22, 17, 20)));
        add(new ArrayList(Arrays.asList(22, 17, 21)));
        add(new ArrayList(Arrays.asList(22, 18, 19)));
        add(new ArrayList(Arrays.asList(22, 18, 20)));
        add(new ArrayList(Arrays.asList(22, 18, 21)));
        add(new ArrayList(Arrays.asList(22, 19, 20)));
        add(new ArrayList(Arrays.asList(22, 19, 21)));
        add(new ArrayList(Arrays.asList(22, 20, 21)));
        // From here, entries no longer contain 22; they begin with 1 and, further down, with
        // larger first numbers.
        add(new ArrayList(Arrays.asList(1, 2, 3)));
        add(new ArrayList(Arrays.asList(1, 2, 4)));
        add(new ArrayList(Arrays.asList(1, 2, 5)));
        add(new ArrayList(Arrays.asList(1, 2, 6)));
        add(new ArrayList(Arrays.asList(1, 2, 7)));
        add(new ArrayList(Arrays.asList(1, 2, 11)));
        add(new ArrayList(Arrays.asList(1, 2, 9)));
        add(new ArrayList(Arrays.asList(1, 2, 10)));
        add(new ArrayList(Arrays.asList(1, 2, 8)));
        add(new ArrayList(Arrays.asList(1, 2, 12)));
        add(new ArrayList(Arrays.asList(1, 2, 13)));
        add(new ArrayList(Arrays.asList(1, 2, 14)));
        add(new ArrayList(Arrays.asList(1, 2, 15)));
        add(new ArrayList(Arrays.asList(1, 2, 16)));
        add(new ArrayList(Arrays.asList(1, 2, 17)));
        add(new ArrayList(Arrays.asList(1, 2, 18)));
        add(new ArrayList(Arrays.asList(1, 2, 19)));
        add(new ArrayList(Arrays.asList(1, 2, 20)));
        add(new ArrayList(Arrays.asList(1, 2, 21)));
        add(new ArrayList(Arrays.asList(1, 3, 4)));
        add(new ArrayList(Arrays.asList(1, 3, 5)));
        add(new ArrayList(Arrays.asList(1, 3, 6)));
        add(new ArrayList(Arrays.asList(1, 3, 7)));
        add(new ArrayList(Arrays.asList(1, 3, 11)));
        add(new ArrayList(Arrays.asList(1, 3, 9)));
        add(new ArrayList(Arrays.asList(1, 3, 10)));
        add(new ArrayList(Arrays.asList(1, 3, 8)));
        add(new ArrayList(Arrays.asList(1, 3, 12)));
        add(new ArrayList(Arrays.asList(1, 3, 13)));
        add(new ArrayList(Arrays.asList(1, 3, 14)));
        add(new ArrayList(Arrays.asList(1, 3, 15)));
        add(new ArrayList(Arrays.asList(1, 3, 16)));
        add(new ArrayList(Arrays.asList(1, 3, 17)));
        add(new ArrayList(Arrays.asList(1, 3, 18)));
        add(new ArrayList(Arrays.asList(1, 3, 19)));
        add(new ArrayList(Arrays.asList(1, 3, 20)));
        add(new ArrayList(Arrays.asList(1, 3, 21)));
        add(new ArrayList(Arrays.asList(1, 4, 5)));
        add(new ArrayList(Arrays.asList(1, 4, 6)));
        add(new ArrayList(Arrays.asList(1, 4, 7)));
        add(new ArrayList(Arrays.asList(1, 4, 11)));
        add(new ArrayList(Arrays.asList(1, 4, 9)));
        add(new ArrayList(Arrays.asList(1, 4, 10)));
        add(new ArrayList(Arrays.asList(1, 4, 8)));
        add(new ArrayList(Arrays.asList(1, 4, 12)));
        add(new ArrayList(Arrays.asList(1, 4, 13)));
        add(new ArrayList(Arrays.asList(1, 4, 14)));
        add(new ArrayList(Arrays.asList(1, 4, 15)));
        add(new ArrayList(Arrays.asList(1, 4, 16)));
        add(new ArrayList(Arrays.asList(1, 4, 17)));
        add(new ArrayList(Arrays.asList(1, 4, 18)));
        add(new ArrayList(Arrays.asList(1, 4, 19)));
        add(new ArrayList(Arrays.asList(1, 4, 20)));
        add(new ArrayList(Arrays.asList(1, 4, 21)));
        add(new ArrayList(Arrays.asList(1, 5, 6)));
        add(new ArrayList(Arrays.asList(1, 5, 7)));
        add(new ArrayList(Arrays.asList(1, 5, 11)));
        add(new ArrayList(Arrays.asList(1, 5, 9)));
        add(new ArrayList(Arrays.asList(1, 5, 10)));
        add(new ArrayList(Arrays.asList(1, 5, 8)));
        add(new ArrayList(Arrays.asList(1, 5, 12)));
        add(new ArrayList(Arrays.asList(1, 5, 13)));
        add(new ArrayList(Arrays.asList(1, 5, 14)));
        add(new ArrayList(Arrays.asList(1, 5, 15)));
        add(new ArrayList(Arrays.asList(1, 5, 16)));
        add(new ArrayList(Arrays.asList(1, 5, 17)));
        add(new ArrayList(Arrays.asList(1, 5, 18)));
        add(new ArrayList(Arrays.asList(1, 5, 19)));
        add(new ArrayList(Arrays.asList(1, 5, 20)));
        add(new ArrayList(Arrays.asList(1, 5, 21)));
        add(new ArrayList(Arrays.asList(1, 6, 7)));
        add(new ArrayList(Arrays.asList(1, 6, 11)));
        add(new ArrayList(Arrays.asList(1, 6, 9)));
        add(new ArrayList(Arrays.asList(1, 6, 10)));
        add(new ArrayList(Arrays.asList(1, 6, 8)));
        add(new ArrayList(Arrays.asList(1, 6, 12)));
        add(new ArrayList(Arrays.asList(1, 6, 13)));
        add(new ArrayList(Arrays.asList(1, 6, 14)));
        add(new ArrayList(Arrays.asList(1, 6, 15)));
        add(new ArrayList(Arrays.asList(1, 6, 16)));
        add(new ArrayList(Arrays.asList(1, 6, 17)));
        add(new ArrayList(Arrays.asList(1, 6, 18)));
        add(new ArrayList(Arrays.asList(1, 6, 19)));
        add(new ArrayList(Arrays.asList(1, 6, 20)));
        add(new ArrayList(Arrays.asList(1, 6, 21)));
        add(new ArrayList(Arrays.asList(1, 7, 11)));
        add(new ArrayList(Arrays.asList(1, 7, 9)));
        add(new ArrayList(Arrays.asList(1, 7, 10)));
        add(new ArrayList(Arrays.asList(1, 7, 8)));
        add(new ArrayList(Arrays.asList(1, 7, 12)));
        add(new ArrayList(Arrays.asList(1, 7, 13)));
        add(new ArrayList(Arrays.asList(1, 7, 14)));
        add(new ArrayList(Arrays.asList(1, 7, 15)));
        add(new ArrayList(Arrays.asList(1, 7, 16)));
        add(new ArrayList(Arrays.asList(1, 7, 17)));
        add(new ArrayList(Arrays.asList(1, 7, 18)));
        add(new ArrayList(Arrays.asList(1, 7, 19)));
        add(new ArrayList(Arrays.asList(1, 7, 20)));
        add(new ArrayList(Arrays.asList(1, 7, 21)));
        add(new ArrayList(Arrays.asList(1, 11, 9)));
        add(new ArrayList(Arrays.asList(1, 11, 10)));
        add(new ArrayList(Arrays.asList(1, 11, 8)));
        add(new ArrayList(Arrays.asList(1, 11, 12)));
        add(new ArrayList(Arrays.asList(1, 11, 13)));
        add(new ArrayList(Arrays.asList(1, 11, 14)));
        add(new ArrayList(Arrays.asList(1, 11, 15)));
        add(new ArrayList(Arrays.asList(1, 11, 16)));
        add(new ArrayList(Arrays.asList(1, 9, 14)));
        add(new ArrayList(Arrays.asList(1, 9, 17)));
        add(new ArrayList(Arrays.asList(1, 10, 13)));
        add(new ArrayList(Arrays.asList(1, 8, 18)));
        add(new ArrayList(Arrays.asList(1, 13, 14)));
        add(new ArrayList(Arrays.asList(1, 14, 20)));
        add(new ArrayList(Arrays.asList(1, 16, 19)));
        // From here the groups are shorter: each first number has only a few entries instead of a
        // long run of second numbers.
        add(new ArrayList(Arrays.asList(2, 3, 4)));
        add(new ArrayList(Arrays.asList(2, 4, 5)));
        add(new ArrayList(Arrays.asList(2, 4, 9)));
        add(new ArrayList(Arrays.asList(2, 5, 6)));
        add(new ArrayList(Arrays.asList(2, 5, 18)));
        add(new ArrayList(Arrays.asList(2, 7, 12)));
        add(new ArrayList(Arrays.asList(2, 7, 21)));
        add(new ArrayList(Arrays.asList(2, 11, 15)));
        add(new ArrayList(Arrays.asList(2, 9, 21)));
        add(new ArrayList(Arrays.asList(2, 8, 19)));
        add(new ArrayList(Arrays.asList(2, 12, 16)));
        add(new ArrayList(Arrays.asList(2, 13, 19)));
        add(new ArrayList(Arrays.asList(3, 4, 7)));
        add(new ArrayList(Arrays.asList(3, 4, 17)));
        add(new ArrayList(Arrays.asList(3, 5, 11)));
        add(new ArrayList(Arrays.asList(3, 6, 7)));
        add(new ArrayList(Arrays.asList(3, 7, 9)));
        add(new ArrayList(Arrays.asList(3, 11, 12)));
        add(new ArrayList(Arrays.asList(3, 11, 14)));
        add(new ArrayList(Arrays.asList(3, 10, 8)));
        add(new ArrayList(Arrays.asList(3, 8, 13)));
        add(new ArrayList(Arrays.asList(3, 12, 15)));
        add(new ArrayList(Arrays.asList(3, 14, 16)));
        add(new ArrayList(Arrays.asList(3, 18, 20)));
        add(new ArrayList(Arrays.asList(4, 5, 10)));
        add(new ArrayList(Arrays.asList(4, 6, 14)));
        add(new ArrayList(Arrays.asList(4, 6, 19)));
        add(new ArrayList(Arrays.asList(4, 7, 9)));
        add(new ArrayList(Arrays.asList(4, 11, 14)));
        add(new ArrayList(Arrays.asList(4, 9, 12)));
        add(new ArrayList(Arrays.asList(4, 10, 8)));
        add(new ArrayList(Arrays.asList(4, 10, 19)));
        add(new ArrayList(Arrays.asList(4, 12, 13)));
        add(new ArrayList(Arrays.asList(4, 12, 21)));
        add(new ArrayList(Arrays.asList(4, 14, 19)));
        add(new ArrayList(Arrays.asList(4, 18, 19)));
        add(new ArrayList(Arrays.asList(5, 6, 8)));
        add(new ArrayList(Arrays.asList(5, 7, 9)));
        add(new ArrayList(Arrays.asList(5, 7, 17)));
        add(new ArrayList(Arrays.asList(5, 11, 13)));
        add(new ArrayList(Arrays.asList(5, 11, 18)));
        add(new ArrayList(Arrays.asList(5, 9, 16)));
        add(new ArrayList(Arrays.asList(5, 10, 15)));
        add(new ArrayList(Arrays.asList(5, 8, 13)));
        add(new ArrayList(Arrays.asList(5, 13, 14)));
        add(new ArrayList(Arrays.asList(5, 16, 19)));
        add(new ArrayList(Arrays.asList(5, 18, 20)));
        add(new ArrayList(Arrays.asList(6, 7, 12)));
        add(new ArrayList(Arrays.asList(6, 9, 12)));
        add(new ArrayList(Arrays.asList(6, 9, 21)));
        add(new ArrayList(Arrays.asList(6, 12, 13)));
        add(new ArrayList(Arrays.asList(6, 14, 19)));
        add(new ArrayList(Arrays.asList(6, 15, 18)));
        add(new ArrayList(Arrays.asList(6, 16, 19)));
        add(new ArrayList(Arrays.asList(6, 19, 20)));
        add(new ArrayList(Arrays.asList(7, 11, 16)));
        add(new ArrayList(Arrays.asList(7, 10, 13)));
        add(new ArrayList(Arrays.asList(7, 8, 12)));
        add(new ArrayList(Arrays.asList(7, 12, 16)));
        add(new ArrayList(Arrays.asList(7, 14, 15)));
        add(new ArrayList(Arrays.asList(11, 9, 10)));
        add(new ArrayList(Arrays.asList(11, 9, 17)));
        add(new ArrayList(Arrays.asList(11, 10, 13)));
        add(new ArrayList(Arrays.asList(11, 13, 18)));
        add(new ArrayList(Arrays.asList(11, 14, 21)));
        add(new ArrayList(Arrays.asList(11, 15, 21)));
        add(new ArrayList(Arrays.asList(11, 16, 20)));
        add(new ArrayList(Arrays.asList(11, 20, 21)));
        add(new ArrayList(Arrays.asList(9, 8, 17)));
        add(new ArrayList(Arrays.asList(9, 13, 14)));
        add(new ArrayList(Arrays.asList(9, 13, 21)));
        add(new ArrayList(Arrays.asList(9, 15, 19)));
        add(new ArrayList(Arrays.asList(10, 8, 21)));
        add(new ArrayList(Arrays.asList(10, 13, 14)));
        add(new ArrayList(Arrays.asList(10, 14, 17)));
        add(new ArrayList(Arrays.asList(10, 15, 18)));
        add(new ArrayList(Arrays.asList(10, 16, 21)));
        add(new ArrayList(Arrays.asList(8, 12, 19)));
        add(new ArrayList(Arrays.asList(8, 13, 19)));
        add(new ArrayList(Arrays.asList(8, 16, 17)));
        add(new ArrayList(Arrays.asList(12, 13, 14)));
        add(new ArrayList(Arrays.asList(12, 14, 17)));
        add(new ArrayList(Arrays.asList(12, 15, 21)));
        add(new ArrayList(Arrays.asList(12, 18, 19)));
        add(new ArrayList(Arrays.asList(13, 15, 16)));
        add(new ArrayList(Arrays.asList(13, 16, 21)));
        add(new ArrayList(Arrays.asList(14, 15, 20)));
        add(new ArrayList(Arrays.asList(15, 16, 18)));
        add(new ArrayList(Arrays.asList(15, 17, 19)));
        add(new ArrayList(Arrays.asList(15, 17, 21)));
        add(new ArrayList(Arrays.asList(16, 17, 19)));
        // Last entry. With 416 entries, the three-card draw's nextInt(cardIndices.size()) returns
        // indices from 0 to 415, and this entry sits at 415.
        add(new ArrayList(Arrays.asList(17, 18, 19)));
    }};
}
