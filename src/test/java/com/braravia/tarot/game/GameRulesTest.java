/*
 * Checks game rules without screens: what a mode sets, the yes/no table and couple pair numbering,
 * the daily and weekly draws kept in the default shared preferences, result order and the name
 * fade. The draw tests clear or overwrite the stored entries between calls to prepareResult to
 * force a fresh draw, and call reset before each draw so the game can draw again.
 */
package com.braravia.tarot.game;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import android.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import com.braravia.tarot.R;
import com.braravia.tarot.gameobject.NameObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void modeSetsCardCountAndPhrase() {
        BaseGame love = new LoveGame();
        love.setGameMode(BaseGame.Mode.FIVE_CARDS);
        assertEquals(5, love.cardsToSelect);
        assertEquals(R.string.intext_five, love.getInGamePhraseStringId());
        assertEquals(5, love.nameObjectList.size());
        love.setGameMode(BaseGame.Mode.YES_NO);
        assertEquals(1, love.cardsToSelect);
        assertEquals(R.string.intext_one, love.getInGamePhraseStringId());
        BaseGame birth = new BirthCardGame();
        birth.setGameMode(birth.allowedModes.get(0));
        assertEquals(R.string.intext_birth, birth.getInGamePhraseStringId());
        assertEquals(5, love.getGameModeItems().size());
        assertEquals(39, new AngelsGame().maxSelectedCards);
        // every card a game names has its image and its name
        for (BaseGame game : new BaseGame[] {new MarsellaGame(), new EgiptianGame(), new GipsyGame(), new AngelsGame()}) {
            String name = game.getCardNameStringResource(game.maxSelectedCards);
            assertNotEquals(0, context.getResources().getIdentifier(name, "string", context.getPackageName()));
            assertNotEquals(0, context.getResources().getIdentifier(game.getDrawableName(1), "drawable", context.getPackageName()));
        }
    }

    @Test
    public void yesNoTableAndCouplePairs() {
        assertTrue(YesNoGame.getResult(1));
        assertFalse(YesNoGame.getResult(7));
        assertTrue(YesNoGame.getResult(22));
        // Pair numbers run over all pairs of 22 cards, 22 × 21 / 2 = 231, ordered by first card:
        // numbers 1 to 21 pair card 1 with cards 2 to 22, so 22 is (2, 3) and 231 is (21, 22). The
        // set checks that no two numbers give the same pair.
        assertEquals(List.of(1, 2), CoupleGame.getCardIndices(1));
        assertEquals(List.of(2, 3), CoupleGame.getCardIndices(22));
        assertEquals(List.of(21, 22), CoupleGame.getCardIndices(231));
        HashSet<List<Integer>> pairs = new HashSet<>();
        for (int i = 1; i <= 231; i++) pairs.add(CoupleGame.getCardIndices(i));
        assertEquals(231, pairs.size());
        assertEquals("resultcouple231", new CoupleGame().getCardTextStringResource(231));
    }

    @Test
    public void dailyCardIsKeptAllDayAndRenewedTheNextDay() {
        DailyCardGame game = new DailyCardGame();
        game.setGameMode(game.allowedModes.get(0));
        game.prepareResult(context);
        int card = game.preselectedCards.get(0);
        game.reset();
        game.prepareResult(context);
        assertEquals(card, (int) game.preselectedCards.get(0));

        // Entries in "dayCard" read yyyyMMdd, a dash and the card; an old date makes the stored
        // card stale, so each prepareResult in the loop must draw again and store today's date.
        prefs.edit().putString("dayCard", "20000101-" + card).commit();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        boolean lastCardDrawn = false;
        // If each draw were uniform over 22 cards, 300 draws would all miss card 22 with chance
        // (21/22)^300, about one in a million, so the test fails almost only when 22 cannot be
        // drawn.
        for (int i = 0; i < 300; i++) {
            prefs.edit().putString("dayCard", "20000101-1").commit();
            game.reset();
            game.prepareResult(context);
            assertTrue(prefs.getString("dayCard", "").startsWith(today + "-"));
            lastCardDrawn |= game.preselectedCards.get(0) == 22;
        }
        assertTrue("the highest card can be drawn", lastCardDrawn);
    }

    @Test
    public void dailyTarotKeepsItsCardsAllDayAndNeverRepeatsACard() {
        DailyTarotGame game = new DailyTarotGame();
        for (BaseGame.Mode mode : new BaseGame.Mode[] {BaseGame.Mode.THREE_CARDS, BaseGame.Mode.FIVE_CARDS}) {
            for (int i = 0; i < 200; i++) {
                // Clearing the preferences removes the stored daily draw, so each of the 200
                // rounds draws anew and must give cardsToSelect distinct cards.
                prefs.edit().clear().commit();
                game.setGameMode(mode);
                game.reset();
                game.prepareResult(context);
                assertEquals(game.cardsToSelect, new HashSet<>(game.preselectedCards).size());
            }
            // Without clearing, the next draw must give the same cards in the same order.
            ArrayList<Integer> cards = new ArrayList<>(game.preselectedCards);
            game.reset();
            game.prepareResult(context);
            assertEquals(cards, game.preselectedCards);
        }
    }

    @Test
    public void weeklyReadingFollowsTheWeek() {
        WeeklyGame game = new WeeklyGame();
        game.setGameMode(BaseGame.Mode.SEVEN_CARDS);
        // prepareResult must store the week number in "week" followed by the week's result, worked
        // out from the week and the stored "weekStart"; the reading string is "semanalglobal" plus
        // that result plus one, so result 0 uses semanalglobal1.
        game.setGameModeIndex(0);
        game.prepareResult(context);
        assertEquals(7, game.preselectedCards.size());
        int week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
        int start = prefs.getInt("weekStart", -1);
        assertEquals(week + "-" + game.createWeekResultForTesting(week, start), prefs.getString("week", ""));
        String text = game.getStringIdForResult(context);
        assertEquals("semanalglobal" + (game.createWeekResultForTesting(week, start) + 1), text);
        assertNotEquals(0, context.getResources().getIdentifier(text, "string", context.getPackageName()));
        ArrayList<Integer> cards = new ArrayList<>(game.preselectedCards);
        // A second draw in the same week must give the same cards, in any order.
        game.prepareResult(context);
        assertEquals(new HashSet<>(cards), new HashSet<>(game.preselectedCards));
    }

    @Test
    public void resultKeepsTableOrder() {
        BaseGame game = new MarsellaGame();
        game.setGameMode(BaseGame.Mode.THREE_CARDS);
        // Slots 2 and 0 are selected and slot 1 is not; the result must be [4, 9], following slot
        // order, with the unselected slot left out.
        game.cardObjectList.get(2).cardNumber = 9;
        game.cardObjectList.get(2).selected = true;
        game.cardObjectList.get(0).cardNumber = 4;
        game.cardObjectList.get(0).selected = true;
        game.prepareResult();
        assertEquals(List.of(4, 9), game.result);
    }

    @Test
    public void aNameFadeEndsEvenAfterALongFrame() {
        NameObject name = new NameObject();
        name.state = NameObject.State.SHOWING;
        // Two updates of a whole second each must end the fade: SHOWN at opacity exactly 1, then
        // HIDDEN at exactly 0, with zero tolerance, so a long frame may not push opacity past
        // either end.
        name.update(1f);
        name.update(1f);
        assertEquals(NameObject.State.SHOWN, name.state);
        assertEquals(1f, name.opacity, 0f);
        name.state = NameObject.State.HIDDING;
        name.update(1f);
        name.update(1f);
        assertEquals(NameObject.State.HIDDEN, name.state);
        assertEquals(0f, name.opacity, 0f);
    }
}
