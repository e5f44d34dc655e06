/*
 * Picks one fixed set of card numbers for each calendar week and game mode, and derives the
 * string-resource name of the matching result text. A random start value from 1 to 50 is kept per
 * mode in the default shared preferences. createWeekResult adds that start value to the week of
 * the year, wraps the sum to 1..50 for modes 2 and 3 or to 1..100 otherwise, and stores the pair
 * "week-number". prepareResult builds a new result only when currentWeekDataExists finds none for
 * the current week, then looks the number up in cardIndices and shuffles a copy into
 * preselectedCards. getStringIdForResult works the number out again from the stored week and start
 * value to name the result text.
 */
package com.braravia.tarot.game;

import android.preference.PreferenceManager;
import prefs.PrefsHelper;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Every per-mode choice (preference keys, wrap size and text prefix) reads getGameModeIndex at
 * call time, so changing the mode changes which stored entry all later calls see.
 */
public class WeeklyGame extends BaseGame {
    private static final String TAG = "WeeklyGame";
    // Card sets, indexed by the stored result number
    static final ArrayList<ArrayList<Integer>> cardIndices = new ArrayList<>(
            Arrays.asList(
                    new ArrayList<>(Arrays.asList(6, 9, 10, 13, 14, 16, 22)),
                    new ArrayList<>(Arrays.asList(1, 6, 9, 14, 16, 19, 21)),
                    new ArrayList<>(Arrays.asList(4, 6, 9, 11, 12, 18, 22)),
                    new ArrayList<>(Arrays.asList(6, 7, 10, 11, 12, 21, 22)),
                    new ArrayList<>(Arrays.asList(3, 5, 6, 9, 10, 13, 15)),
                    new ArrayList<>(Arrays.asList(4, 5, 9, 18, 19, 20, 21)),
                    new ArrayList<>(Arrays.asList(2, 3, 5, 9, 12, 16, 22)),
                    new ArrayList<>(Arrays.asList(1, 4, 9, 10, 12, 13, 18)),
                    new ArrayList<>(Arrays.asList(2, 5, 15, 17, 18, 21, 22)),
                    new ArrayList<>(Arrays.asList(3, 12, 15, 17, 18, 20, 21)),
                    new ArrayList<>(Arrays.asList(4, 10, 11, 12, 17, 18, 22)),
                    new ArrayList<>(Arrays.asList(1, 6, 7, 8, 15, 18, 20)),
                    new ArrayList<>(Arrays.asList(8, 9, 10, 13, 16, 18, 19)),
                    new ArrayList<>(Arrays.asList(6, 12, 13, 15, 17, 20, 21)),
                    new ArrayList<>(Arrays.asList(1, 2, 8, 10, 11, 15, 17)),
                    new ArrayList<>(Arrays.asList(3, 4, 9, 10, 16, 17, 21)),
                    new ArrayList<>(Arrays.asList(2, 4, 6, 11, 12, 21, 22)),
                    new ArrayList<>(Arrays.asList(1, 5, 6, 7, 8, 10, 21)),
                    new ArrayList<>(Arrays.asList(1, 4, 6, 7, 14, 19, 22)),
                    new ArrayList<>(Arrays.asList(4, 10, 13, 16, 18, 19, 22)),
                    new ArrayList<>(Arrays.asList(1, 5, 6, 8, 9, 14, 16)),
                    new ArrayList<>(Arrays.asList(3, 6, 8, 14, 18, 20, 22)),
                    new ArrayList<>(Arrays.asList(2, 5, 9, 17, 18, 21, 22)),
                    new ArrayList<>(Arrays.asList(4, 6, 8, 10, 17, 19, 21)),
                    new ArrayList<>(Arrays.asList(2, 5, 7, 9, 12, 18, 22)),
                    new ArrayList<>(Arrays.asList(5, 6, 14, 16, 18, 20, 21)),
                    new ArrayList<>(Arrays.asList(3, 6, 10, 15, 20, 21, 22)),
                    new ArrayList<>(Arrays.asList(1, 9, 10, 13, 16, 20, 22)),
                    new ArrayList<>(Arrays.asList(1, 6, 8, 10, 14, 18, 19)),
                    new ArrayList<>(Arrays.asList(1, 3, 4, 6, 9, 18, 19)),
                    new ArrayList<>(Arrays.asList(2, 6, 7, 11, 18, 20, 21)),
                    new ArrayList<>(Arrays.asList(4, 5, 6, 9, 10, 20, 22)),
                    new ArrayList<>(Arrays.asList(8, 9, 11, 14, 15, 17, 20)),
                    new ArrayList<>(Arrays.asList(7, 12, 13, 14, 17, 21, 22)),
                    new ArrayList<>(Arrays.asList(2, 6, 12, 13, 16, 18, 21)),
                    new ArrayList<>(Arrays.asList(2, 7, 10, 14, 19, 21, 22)),
                    new ArrayList<>(Arrays.asList(3, 8, 10, 13, 16, 17, 19)),
                    new ArrayList<>(Arrays.asList(1, 3, 9, 11, 16, 17, 19)),
                    new ArrayList<>(Arrays.asList(3, 5, 7, 13, 15, 16, 18)),
                    new ArrayList<>(Arrays.asList(1, 4, 5, 7, 12, 18, 22)),
                    new ArrayList<>(Arrays.asList(1, 7, 10, 13, 16, 19, 21)),
                    new ArrayList<>(Arrays.asList(3, 6, 13, 15, 17, 19, 20)),
                    new ArrayList<>(Arrays.asList(2, 5, 7, 13, 14, 21, 22)),
                    new ArrayList<>(Arrays.asList(5, 8, 9, 12, 13, 15, 16)),
                    new ArrayList<>(Arrays.asList(1, 5, 7, 12, 13, 17, 22)),
                    new ArrayList<>(Arrays.asList(2, 3, 8, 10, 18, 19, 20)),
                    new ArrayList<>(Arrays.asList(3, 5, 8, 10, 11, 15, 17)),
                    new ArrayList<>(Arrays.asList(5, 10, 11, 13, 14, 18, 21)),
                    new ArrayList<>(Arrays.asList(6, 7, 12, 15, 18, 19, 20)),
                    new ArrayList<>(Arrays.asList(8, 11, 12, 18, 19, 21, 22)),
                    new ArrayList<>(Arrays.asList(1, 2, 3, 8, 9, 19, 20)),
                    new ArrayList<>(Arrays.asList(4, 6, 8, 10, 11, 12, 14)),
                    new ArrayList<>(Arrays.asList(2, 3, 4, 6, 7, 8, 9)),
                    new ArrayList<>(Arrays.asList(3, 8, 14, 17, 20, 21, 22)),
                    new ArrayList<>(Arrays.asList(2, 5, 12, 15, 18, 20, 22)),
                    new ArrayList<>(Arrays.asList(1, 5, 10, 12, 16, 17, 22)),
                    new ArrayList<>(Arrays.asList(1, 2, 4, 8, 9, 15, 19)),
                    new ArrayList<>(Arrays.asList(2, 4, 6, 9, 12, 18, 21)),
                    new ArrayList<>(Arrays.asList(1, 2, 3, 6, 7, 14, 18)),
                    new ArrayList<>(Arrays.asList(2, 3, 5, 9, 17, 18, 22)),
                    new ArrayList<>(Arrays.asList(3, 5, 9, 16, 18, 19, 21)),
                    new ArrayList<>(Arrays.asList(2, 3, 8, 9, 15, 19, 21)),
                    new ArrayList<>(Arrays.asList(1, 3, 4, 7, 13, 21, 22)),
                    new ArrayList<>(Arrays.asList(2, 3, 8, 11, 14, 16, 17)),
                    new ArrayList<>(Arrays.asList(2, 11, 13, 15, 18, 19, 21)),
                    new ArrayList<>(Arrays.asList(3, 7, 9, 11, 19, 21, 22)),
                    new ArrayList<>(Arrays.asList(2, 4, 6, 10, 12, 13, 18)),
                    new ArrayList<>(Arrays.asList(5, 10, 12, 14, 15, 16, 21)),
                    new ArrayList<>(Arrays.asList(6, 7, 9, 10, 13, 15, 22)),
                    new ArrayList<>(Arrays.asList(3, 7, 10, 13, 14, 16, 18)),
                    new ArrayList<>(Arrays.asList(1, 3, 7, 12, 15, 20, 22)),
                    new ArrayList<>(Arrays.asList(4, 6, 11, 12, 13, 18, 20)),
                    new ArrayList<>(Arrays.asList(1, 3, 5, 12, 15, 20, 21)),
                    new ArrayList<>(Arrays.asList(1, 6, 7, 9, 10, 12, 18)),
                    new ArrayList<>(Arrays.asList(3, 5, 7, 9, 15, 16, 18)),
                    new ArrayList<>(Arrays.asList(4, 10, 14, 16, 18, 19, 21)),
                    new ArrayList<>(Arrays.asList(4, 9, 10, 13, 17, 18, 19)),
                    new ArrayList<>(Arrays.asList(1, 8, 9, 11, 14, 16, 21)),
                    new ArrayList<>(Arrays.asList(2, 5, 6, 7, 17, 21, 22)),
                    new ArrayList<>(Arrays.asList(1, 2, 3, 9, 12, 15, 16)),
                    new ArrayList<>(Arrays.asList(1, 5, 9, 11, 12, 17, 19)),
                    new ArrayList<>(Arrays.asList(3, 8, 9, 17, 19, 21, 22)),
                    new ArrayList<>(Arrays.asList(8, 10, 11, 15, 16, 19, 21)),
                    new ArrayList<>(Arrays.asList(6, 7, 13, 14, 18, 19, 22)),
                    new ArrayList<>(Arrays.asList(1, 3, 9, 12, 14, 15, 17)),
                    new ArrayList<>(Arrays.asList(5, 6, 8, 15, 17, 20, 21)),
                    new ArrayList<>(Arrays.asList(1, 3, 4, 12, 13, 19, 20)),
                    new ArrayList<>(Arrays.asList(4, 6, 7, 10, 14, 18, 22)),
                    new ArrayList<>(Arrays.asList(4, 8, 13, 14, 15, 20, 21)),
                    new ArrayList<>(Arrays.asList(3, 6, 8, 9, 11, 14, 17)),
                    new ArrayList<>(Arrays.asList(1, 5, 6, 11, 19, 20, 21)),
                    new ArrayList<>(Arrays.asList(3, 5, 7, 13, 14, 19, 20)),
                    new ArrayList<>(Arrays.asList(1, 2, 5, 7, 9, 15, 16)),
                    new ArrayList<>(Arrays.asList(2, 3, 6, 8, 14, 15, 22)),
                    new ArrayList<>(Arrays.asList(3, 6, 12, 13, 16, 18, 22)),
                    new ArrayList<>(Arrays.asList(2, 5, 8, 9, 13, 19, 22)),
                    new ArrayList<>(Arrays.asList(3, 4, 8, 9, 11, 17, 18)),
                    new ArrayList<>(Arrays.asList(4, 6, 9, 10, 13, 17, 22)),
                    new ArrayList<>(Arrays.asList(2, 3, 5, 6, 13, 19, 21)),
                    new ArrayList<>(Arrays.asList(3, 4, 5, 7, 12, 14, 21)),
                    new ArrayList<>(Arrays.asList(3, 4, 9, 12, 13, 15, 17)),
                    new ArrayList<>(Arrays.asList(3, 6, 7, 10, 17, 18, 20)),
                    new ArrayList<>(Arrays.asList(1, 4, 8, 12, 13, 14, 19)),
                    new ArrayList<>(Arrays.asList(2, 3, 5, 8, 14, 19, 22)),
                    new ArrayList<>(Arrays.asList(4, 7, 10, 15, 16, 18, 19)),
                    new ArrayList<>(Arrays.asList(2, 7, 13, 18, 19, 20, 21)),
                    new ArrayList<>(Arrays.asList(3, 6, 7, 11, 15, 20, 21)),
                    new ArrayList<>(Arrays.asList(2, 4, 5, 9, 11, 14, 18)),
                    new ArrayList<>(Arrays.asList(2, 5, 6, 7, 12, 13, 18)),
                    new ArrayList<>(Arrays.asList(2, 7, 9, 11, 12, 20, 22)),
                    new ArrayList<>(Arrays.asList(6, 7, 11, 12, 13, 14, 19)),
                    new ArrayList<>(Arrays.asList(7, 9, 12, 13, 19, 21, 22)),
                    new ArrayList<>(Arrays.asList(2, 4, 7, 11, 18, 19, 20)),
                    new ArrayList<>(Arrays.asList(1, 5, 9, 13, 14, 16, 22)),
                    new ArrayList<>(Arrays.asList(3, 4, 8, 13, 16, 20, 21)),
                    new ArrayList<>(Arrays.asList(1, 3, 8, 10, 12, 14, 20)),
                    new ArrayList<>(Arrays.asList(6, 8, 9, 13, 14, 17, 21)),
                    new ArrayList<>(Arrays.asList(3, 7, 8, 9, 11, 12, 18)),
                    new ArrayList<>(Arrays.asList(1, 4, 5, 7, 14, 17, 21)),
                    new ArrayList<>(Arrays.asList(3, 5, 6, 10, 11, 19, 20)),
                    new ArrayList<>(Arrays.asList(3, 7, 9, 13, 14, 19, 22)),
                    new ArrayList<>(Arrays.asList(1, 3, 11, 12, 18, 19, 20)),
                    new ArrayList<>(Arrays.asList(1, 5, 7, 9, 14, 16, 17)),
                    new ArrayList<>(Arrays.asList(6, 10, 11, 14, 15, 17, 20)),
                    new ArrayList<>(Arrays.asList(1, 4, 7, 10, 11, 13, 17)),
                    new ArrayList<>(Arrays.asList(2, 3, 8, 11, 12, 13, 14)),
                    new ArrayList<>(Arrays.asList(4, 5, 6, 8, 9, 14, 21)),
                    new ArrayList<>(Arrays.asList(1, 2, 5, 10, 12, 14, 15)),
                    new ArrayList<>(Arrays.asList(1, 2, 7, 8, 16, 20, 21)),
                    new ArrayList<>(Arrays.asList(4, 10, 11, 12, 14, 17, 20)),
                    new ArrayList<>(Arrays.asList(1, 4, 5, 9, 11, 14, 18)),
                    new ArrayList<>(Arrays.asList(1, 3, 5, 7, 11, 14, 15)),
                    new ArrayList<>(Arrays.asList(12, 13, 15, 17, 18, 20, 22)),
                    new ArrayList<>(Arrays.asList(2, 3, 6, 7, 9, 18, 21)),
                    new ArrayList<>(Arrays.asList(3, 6, 10, 12, 15, 16, 18)),
                    new ArrayList<>(Arrays.asList(4, 6, 7, 11, 16, 17, 22)),
                    new ArrayList<>(Arrays.asList(1, 7, 9, 10, 13, 15, 19)),
                    new ArrayList<>(Arrays.asList(7, 11, 13, 18, 19, 20, 22)),
                    new ArrayList<>(Arrays.asList(2, 4, 8, 9, 13, 15, 16)),
                    new ArrayList<>(Arrays.asList(3, 5, 8, 13, 14, 21, 22)),
                    new ArrayList<>(Arrays.asList(4, 8, 11, 16, 20, 21, 22)),
                    new ArrayList<>(Arrays.asList(2, 3, 7, 9, 12, 15, 22)),
                    new ArrayList<>(Arrays.asList(1, 4, 7, 8, 11, 12, 19)),
                    new ArrayList<>(Arrays.asList(2, 7, 8, 10, 11, 12, 15)),
                    new ArrayList<>(Arrays.asList(4, 5, 6, 11, 13, 19, 21)),
                    new ArrayList<>(Arrays.asList(2, 6, 8, 10, 16, 17, 19)),
                    new ArrayList<>(Arrays.asList(7, 8, 10, 12, 13, 14, 17)),
                    new ArrayList<>(Arrays.asList(2, 6, 8, 9, 11, 16, 22)),
                    new ArrayList<>(Arrays.asList(6, 11, 12, 14, 15, 18, 19)),
                    new ArrayList<>(Arrays.asList(3, 5, 6, 9, 10, 11, 20)),
                    new ArrayList<>(Arrays.asList(2, 3, 6, 8, 11, 14, 22)),
                    new ArrayList<>(Arrays.asList(4, 10, 12, 14, 18, 20, 21)),
                    new ArrayList<>(Arrays.asList(4, 5, 8, 11, 12, 16, 18)),
                    new ArrayList<>(Arrays.asList(2, 6, 8, 13, 14, 15, 16)),
                    new ArrayList<>(Arrays.asList(2, 6, 8, 14, 15, 16, 17)),
                    new ArrayList<>(Arrays.asList(6, 10, 12, 13, 14, 19, 22)),
                    new ArrayList<>(Arrays.asList(2, 4, 5, 11, 14, 16, 20)),
                    new ArrayList<>(Arrays.asList(1, 2, 3, 8, 9, 12, 17)),
                    new ArrayList<>(Arrays.asList(1, 3, 4, 6, 7, 20, 22)),
                    new ArrayList<>(Arrays.asList(1, 2, 12, 14, 15, 16, 21)),
                    new ArrayList<>(Arrays.asList(2, 3, 4, 7, 11, 15, 18)),
                    new ArrayList<>(Arrays.asList(2, 7, 8, 14, 19, 20, 22)),
                    new ArrayList<>(Arrays.asList(2, 7, 9, 10, 13, 14, 20)),
                    new ArrayList<>(Arrays.asList(1, 2, 4, 8, 13, 15, 18)),
                    new ArrayList<>(Arrays.asList(4, 7, 12, 16, 17, 19, 20)),
                    new ArrayList<>(Arrays.asList(6, 13, 14, 16, 17, 19, 22)),
                    new ArrayList<>(Arrays.asList(1, 8, 10, 15, 17, 21, 22)),
                    new ArrayList<>(Arrays.asList(9, 12, 13, 16, 20, 21, 22)),
                    new ArrayList<>(Arrays.asList(1, 6, 7, 9, 12, 14, 20)),
                    new ArrayList<>(Arrays.asList(7, 8, 14, 15, 18, 21, 22)),
                    new ArrayList<>(Arrays.asList(3, 8, 10, 13, 14, 16, 18)),
                    new ArrayList<>(Arrays.asList(1, 8, 9, 10, 11, 14, 22)),
                    new ArrayList<>(Arrays.asList(1, 5, 7, 10, 11, 15, 19)),
                    new ArrayList<>(Arrays.asList(1, 4, 6, 11, 12, 16, 20)),
                    new ArrayList<>(Arrays.asList(1, 5, 7, 14, 18, 20, 21)),
                    new ArrayList<>(Arrays.asList(4, 9, 11, 12, 14, 16, 22)),
                    new ArrayList<>(Arrays.asList(3, 5, 9, 16, 18, 21, 22)),
                    new ArrayList<>(Arrays.asList(2, 5, 9, 16, 17, 18, 21)),
                    new ArrayList<>(Arrays.asList(5, 6, 9, 13, 17, 18, 20)),
                    new ArrayList<>(Arrays.asList(3, 11, 13, 16, 17, 18, 20)),
                    new ArrayList<>(Arrays.asList(7, 8, 11, 15, 18, 20, 22)),
                    new ArrayList<>(Arrays.asList(1, 3, 6, 10, 12, 20, 21)),
                    new ArrayList<>(Arrays.asList(1, 4, 7, 12, 13, 20, 21)),
                    new ArrayList<>(Arrays.asList(1, 3, 4, 6, 7, 9, 20)),
                    new ArrayList<>(Arrays.asList(5, 6, 7, 8, 15, 18, 21)),
                    new ArrayList<>(Arrays.asList(2, 3, 7, 8, 18, 21, 22)),
                    new ArrayList<>(Arrays.asList(3, 4, 7, 8, 9, 18, 20)),
                    new ArrayList<>(Arrays.asList(1, 3, 9, 11, 12, 17, 18)),
                    new ArrayList<>(Arrays.asList(2, 6, 7, 9, 13, 20, 21)),
                    new ArrayList<>(Arrays.asList(1, 5, 10, 11, 15, 16, 18)),
                    new ArrayList<>(Arrays.asList(5, 8, 12, 13, 15, 20, 21)),
                    new ArrayList<>(Arrays.asList(3, 4, 5, 10, 13, 17, 22)),
                    new ArrayList<>(Arrays.asList(1, 3, 13, 16, 18, 19, 21)),
                    new ArrayList<>(Arrays.asList(3, 8, 12, 15, 16, 20, 21)),
                    new ArrayList<>(Arrays.asList(4, 10, 14, 17, 20, 21, 22)),
                    new ArrayList<>(Arrays.asList(4, 5, 6, 11, 13, 17, 22)),
                    new ArrayList<>(Arrays.asList(1, 3, 6, 11, 16, 17, 18)),
                    new ArrayList<>(Arrays.asList(9, 11, 12, 13, 16, 20, 22)),
                    new ArrayList<>(Arrays.asList(2, 6, 7, 11, 16, 19, 22)),
                    new ArrayList<>(Arrays.asList(1, 7, 8, 14, 15, 16, 22))));

    /**
     * Sets up the weekly game with fixed resource ids, the Marseille deck type and an open event,
     * and allows only the seven-card layout.
     */
    public WeeklyGame() {
        super(2131886916, 2131886930, 2131165546, BaseGame.CardsType.MARSEILLE,
                EventManager.EventType.OPEN_WEEKLY_TAROT);
        // The list holds SEVEN_CARDS four times, so every position in it is the seven-card mode.
        this.allowedModes = Arrays.asList(BaseGame.Mode.SEVEN_CARDS, BaseGame.Mode.SEVEN_CARDS,
                BaseGame.Mode.SEVEN_CARDS, BaseGame.Mode.SEVEN_CARDS);
        // Marks each allowed mode's interstitial as not yet shown; with four equal entries, the
        // same mode is put four times.
        for (int i = 0; i < this.allowedModes.size(); i++) {
            interstitialShown.put(this.allowedModes.get(i), false);
        }
    }

    /**
     * Builds and stores this week's result for the current mode. The start value is drawn once per
     * mode and reused across weeks, so consecutive weeks step through consecutive result numbers,
     * wrapping at 50 or 100.
     */
    private void createWeekResult(Context context) {
        // Week of the year under the device's default calendar settings; it becomes the part
        // before the dash in the stored value.
        int week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
        String startSettings = getStartSettingsKey();
        // Reads -1 when no start value has been saved yet for this mode, and -1 fails the range
        // check below.
        int startCard = PreferenceManager.getDefaultSharedPreferences(context).getInt(startSettings, -1);
        // Values outside 1..50, including the -1 default, are replaced, so the start value is in
        // 1..50 from here on.
        if (startCard < 1 || startCard > 50) {
            Random rand = new Random();
            // nextInt(50) gives 0..49, so the start value is 1..50. It is saved under the mode's
            // start key and reused in later weeks.
            startCard = rand.nextInt(50) + 1;
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(getStartSettingsKey(), startCard).apply();
        }
        int resultNumber;
        int index = getGameModeIndex();
        // The modes keyed weekHealth and weekMoney cycle through 50 results, and the others
        // through 100. Example: week 10 with start 45 gives (55 % 50) + 1 = 6 for mode 2 and (55 %
        // 100) + 1 = 56 for mode 0.
        if(index == 2 || index == 3) {
            resultNumber = ((week + startCard) % 50) + 1;
        } else {
            resultNumber = ((week + startCard) % 100) + 1;
        }
        // Stored as week and result number joined by a dash, for example "10-56".
        // getCardsForResult reads the part after the dash; currentWeekDataExists and
        // getStringIdForResult read the part before it.
        PrefsHelper.putString(context, this.getSettingsKey(), week + "-" + resultNumber);
    }

    /**
     * Returns the card set for the stored result number. It needs a value in "week-number" form
     * under the mode's key: an empty or dash-less value splits into one part, and reading the
     * second part fails.
     */
    private ArrayList<Integer> getCardsForResult(Context context) {
        String resultData = PreferenceManager.getDefaultSharedPreferences(context).getString(getSettingsKey(), "");
        String[] array = resultData.split("-");
        // Result numbers run from 1 to 100, so this lookup never picks the entry at index 0 or any
        // entry past index 100.
        int resultNumber = Integer.parseInt(array[1]);
        // Returns the shared static entry itself; prepareResult copies it before shuffling, so the
        // table keeps its order.
        return cardIndices.get(resultNumber);
    }

    /**
     * Preference key for the stored weekly result, separate for each mode so each mode keeps its
     * own week and number.
     */
    private String getSettingsKey() {
        String key = "";
        int mode = getGameModeIndex();
        if (mode== 1) {
            key = "weekLove";
        } else if (mode == 2) {
            key = "weekHealth";
        } else if (mode == 3) {
            key = "weekMoney";
        } else {
            key = "week";
        }
        return key;
    }
    /**
     * Key for the per-mode start value. It is kept apart from the result key, so rewriting the
     * week's result leaves the start value in place.
     */
    private String getStartSettingsKey() {
        String key = "";
        int mode = getGameModeIndex();
        if (mode== 1) {
            key = "weekLoveStart";
        } else if (mode == 2) {
            key = "weekHealthStart";
        } else if (mode == 3) {
            key = "weekMoneyStart";
        } else {
            key = "weekStart";
        }
        return key;
    }
    /**
     * Runs the same arithmetic as createWeekResult on the given inputs, without reading or writing
     * preferences. Example: week 52 and start 50 give (102 % 100) + 1 = 3 in mode 0 and (102 % 50)
     * + 1 = 3 in mode 3. Week 49 and start 50 give 100 in mode 0 and 50 in mode 3.
     */
    public int createWeekResultForTesting(int week, int startCard) {
        int resultNumber;
        int index = getGameModeIndex();
        if(index == 2 || index == 3) {
            resultNumber = ((week + startCard) % 50) + 1;
        } else {
            resultNumber = ((week + startCard) % 100) + 1;
        }
        return resultNumber;
    }
    /**
     * Reports whether the stored result for the current mode belongs to the current week. Only the
     * week number is compared, through SimpleDateFormat's "w" pattern, so the year takes no part
     * in the match.
     */
    public boolean currentWeekDataExists(Context context) {
        String settingsKey = getSettingsKey();
        // Locale.ENGLISH fixes the week-numbering rules applied to both the parsed date and the
        // current date.
        DateFormat format = new SimpleDateFormat("w", Locale.ENGLISH);
        Date now = Calendar.getInstance().getTime();
        Date resultDate = null;
        // The key must be present and its value non-empty; otherwise the method returns false and
        // prepareResult builds a new result.
        if (PreferenceManager.getDefaultSharedPreferences(context).contains(settingsKey)
                && !PreferenceManager.getDefaultSharedPreferences(context).getString(settingsKey, "").isEmpty()) {
            String resultData = PreferenceManager.getDefaultSharedPreferences(context).getString(settingsKey, "");
            // Part 0 is the week number written by createWeekResult.
            String[] array = resultData.split("-");
            try {
                // Parsing the bare week number with the "w" pattern yields a date inside that
                // week, and formatting it again gives a week string to compare. Example: stored
                // "7-34" parses to a date in week 7, which formats as "7".
                resultDate = format.parse(array[0]);
                String weekOfYearStr = format.format(resultDate);
                String currentWeekOfYearStr = format.format(now);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (resultDate != null) {
                String resultWeekOfYearStr = format.format(resultDate);
                String currentWeekOfYearStr = format.format(now);
                // Equal week strings mean the stored result is still current, so prepareResult
                // keeps it instead of drawing a new one.
                if (currentWeekOfYearStr.equals(resultWeekOfYearStr)) {
                    String resultNumber = array[1];
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getCardTextStringResource(int cardNumber){
        return "resultmarsella" + cardNumber;
    }
    @Override
    public List<GameModeItem> getGameModeItems() {
        ArrayList<GameModeItem> result = new ArrayList<>();
        result.add(new GameModeItem(2131886916, 2131886994, 2131165456));
        result.add(new GameModeItem(2131886914, 2131886996, 2131165456));
        result.add(new GameModeItem(2131886913, 2131886995, 2131165456));
        result.add(new GameModeItem(2131886915, 2131886997, 2131165456));
        return result;
    }


    /**
     * Fills preselectedCards with this week's card set for the current mode, in random order. The
     * set stays fixed for the week because the stored result is reused while currentWeekDataExists
     * returns true; only the order changes between calls.
     */
    public void prepareResult(Context context){
        if (!currentWeekDataExists(context)) {
            // Writes a new week-number value, first drawing a start value if none is stored.
            createWeekResult(context);
        }
        ArrayList ints = getCardsForResult(context);
        // Copying before the shuffle keeps the shared cardIndices entry in its original order for
        // later calls and for other modes.
        this.preselectedCards = new ArrayList(ints);
        Collections.shuffle(this.preselectedCards);
    }

    /**
     * Chooses the text-resource prefix by mode, with the same split as the preference keys: 1, 2,
     * 3, and a fallback for everything else. getStringIdForResult appends the result number to
     * this prefix.
     */
    public String getResultStringPrefix() {
        String result;
        int index = getGameModeIndex();
        if (index == 1) {
            result = "semanalamor";
        } else if (index == 2) {
            result = "semanalsalud";
        } else if (index == 3) {
            result = "semanaldinero";
        } else {
            result = "semanalglobal";
        }
        return result;

    }

    /**
     * Builds the string-resource name of this week's result text. It works the number out again
     * from the stored week and start value, ignoring the part after the dash, and then adds one.
     * With an unchanged start value, the suffix is therefore one higher than the stored number.
     */
    public String getStringIdForResult(Context context) {
        String settingsKey = getSettingsKey();
        String resultData = PreferenceManager.getDefaultSharedPreferences(context).getString(settingsKey, "");
        // An empty stored value splits into a single empty part, and parseInt below then throws
        // NumberFormatException. prepareResult is expected to have run for this mode first.
        String[] array = resultData.split("-");
        int resultNumber;

        String startKey = getStartSettingsKey();
        // Reads -1 when no start value is stored, and that -1 is used as is in the sum below; week
        // 10 would then give 10, and 11 after the increment.
        int startCard = PreferenceManager.getDefaultSharedPreferences(context).getInt(startKey, -1);
        int index = getGameModeIndex();
        // Uses the same formula as createWeekResult with the stored week. Example: week 10, start
        // 45, mode 0 gives 56, and after the increment the name is "semanalglobal57"; mode 2 gives
        // 6 and "semanalsalud7".
        if(index == 2 || index == 3) {
            resultNumber = ((Integer.parseInt(array[0]) + startCard) % 50) + 1;
        } else {
            resultNumber = ((Integer.parseInt(array[0]) + startCard) % 100) + 1;
        }
        // Suffixes therefore run from 2 to 51 for modes 2 and 3, and from 2 to 101 otherwise.
        resultNumber++;
        String prefix = getResultStringPrefix();
        String resultId = prefix + (resultNumber);

        String date = array[0];

        // getIdentifier returns 0 when no string resource has this name in the app package.
        int resId = context.getResources().getIdentifier(resultId, "string", context.getPackageName());
        // A missing name is only recorded as Crashlytics custom keys: mode, start value, stored
        // week and the built name. The name is still returned to the caller.
        if(resId == 0){
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("weekly_mode_index", Integer.toString(getGameModeIndex()));
            crashlytics.setCustomKey("weekly_result_start", Integer.toString(startCard));
            crashlytics.setCustomKey("weekly_result", array[0]);
            crashlytics.setCustomKey("weekly_result_string", resultId);
        }
        return resultId;
    }

}
