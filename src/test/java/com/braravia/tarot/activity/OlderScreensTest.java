/*
 * Drives the older activity-based screens under Robolectric, from the game grid through the
 * pre-game mode pickers and the card table to the result screen. Screens pass the chosen game to
 * each other as the serializable "game" extra. The table hands its drawn cards on through the
 * static TarotApplication.gameResult, which the result tests set by hand before opening
 * GameResultActivity. Each step is checked by reading the next intent an activity started rather
 * than by running that screen, except where a test builds the next screen from the captured
 * intent. Daily readings are checked against the "dailyTarot" entry of the "localPreferences"
 * file.
 */
package com.braravia.tarot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.TarotApplication;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.BirthCardGame;
import com.braravia.tarot.game.CelticGame;
import com.braravia.tarot.game.CoupleGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.GipsyGame;
import com.braravia.tarot.game.LoveGame;
import com.braravia.tarot.utils.GameResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * Builds an explicit intent for the screen carrying the game under the "game" key, the same
     * key the screens read back with getSerializableExtra.
     */
    private static Intent withGame(Class<? extends Activity> screen, BaseGame game) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("game", game);
    }

    /**
     * Robolectric records started activities instead of launching them; each call consumes one
     * recorded start, so two clicks followed by two calls see the two starts in turn.
     */
    private static Intent startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds the tile's view from the grid's adapter and clicks it at that position, passing the
     * position as the row id as well; the view is returned so a caller can inspect the clicked
     * tile.
     */
    private static View clickGridCell(GameListActivity activity, int position) {
        View cell = activity.gridView.getAdapter().getView(position, null, activity.gridView);
        activity.gridView.performItemClick(cell, position, position);
        return cell;
    }

    @Test
    public void gameListShowsEveryGameThenTheFourApps() {
        GameListActivity activity = Robolectric.setupActivity(GameListActivity.class);
        GridView grid = activity.gridView;
        // The grid holds one tile per entry of TarotApplication.gameList followed by four
        // companion-app tiles. With 10 games, for example, the adapter counts 14 and the last
        // tile, at index 13, must be the palmistry app.
        assertEquals(TarotApplication.gameList.size() + 4, grid.getAdapter().getCount());
        TextView first = grid.getAdapter().getView(0, null, grid).findViewById(com.braravia.tarot.R.id.textView);
        assertEquals(activity.getString(TarotApplication.getGame(0).getNameStringId()), first.getText().toString());
        TextView last = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(com.braravia.tarot.R.id.textView);
        assertEquals(activity.getString(com.braravia.tarot.R.string.palmistry_app_name), last.getText().toString());
    }

    @Test
    public void gameTileOpensThePreGameScreenForItsModes() {
        GameListActivity activity = Robolectric.setupActivity(GameListActivity.class);
        // These are grid positions, and the grid follows the order of TarotApplication.gameList,
        // so reordering that list moves the tiles these indices reach.
        int love = 5, couple = 6;
        // The love tile must open the multi-mode picker and the couple tile the single-mode
        // screen, each carrying an instance of its own game class as the extra.
        clickGridCell(activity, love);
        Intent multi = startedBy(activity);
        assertEquals(PreGameMultiModeActivity.class.getName(), multi.getComponent().getClassName());
        assertTrue(multi.getSerializableExtra("game") instanceof LoveGame);
        clickGridCell(activity, couple);
        Intent single = startedBy(activity);
        assertEquals(PreGameSingleModeActivity.class.getName(), single.getComponent().getClassName());
        assertTrue(single.getSerializableExtra("game") instanceof CoupleGame);
    }

    @Test
    public void companionTileOpensItsStorePageAndLogsItsEvent() {
        GameListActivity activity = Robolectric.setupActivity(GameListActivity.class);
        // Index gameList.size() is the first tile after the games; it must open the horoscope
        // app's store page by its market URI and log the "open_app_horscope" event, spelled as the
        // app logs it.
        clickGridCell(activity, TarotApplication.gameList.size());
        assertEquals(Uri.parse("market://details?id=com.braravia.horoscope"), startedBy(activity).getData());
        assertTrue(FirebaseAnalytics.getInstance(activity).loggedEvents.contains("open_app_horscope"));
    }

    @Test
    public void modeTapStartsTheGameInThatMode() {
        PreGameMultiModeActivity activity = Robolectric.buildActivity(PreGameMultiModeActivity.class,
                withGame(PreGameMultiModeActivity.class, new LoveGame())).setup().get();
        ListView list = activity.gameModeList;
        // The list shows LoveGame's five mode items, and tapping position 2 must start
        // GameActivity with the game set to THREE_CARDS, so the list order decides which mode each
        // row starts.
        assertEquals(5, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent started = startedBy(activity);
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BaseGame.Mode.THREE_CARDS, ((BaseGame) started.getSerializableExtra("game")).getGameMode());
    }

    @Test
    public void deepLinkPicksItsGameAndStartOpensTheTable() {
        // This intent has no "game" extra, so the single-mode screen must choose its game from the
        // link's path: tarot-gitano gives GipsyGame, and its start button opens the table in
        // YES_NO mode.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example/tarot-gitano"));
        PreGameSingleModeActivity activity = Robolectric.buildActivity(PreGameSingleModeActivity.class, link).setup().get();
        assertTrue(activity.game instanceof GipsyGame);
        activity.findViewById(com.braravia.tarot.R.id.buttonPreGameStart).performClick();
        Intent started = startedBy(activity);
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(BaseGame.Mode.YES_NO, ((BaseGame) started.getSerializableExtra("game")).getGameMode());
    }

    @Test
    public void aDeepLinkToTheOpenScreenShowsItsGame() {
        ActivityController<PreGameSingleModeActivity> controller = Robolectric.buildActivity(PreGameSingleModeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example/tarot-gitano"))).setup();
        // The second link reaches the screen while it is already open; the test expects the screen
        // to be recreated for the tarot-celta intent rather than keep GipsyGame.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example/tarot-celta")));
        // Android recreates a screen with the intent it last set; Robolectric's recreation takes its own.
        ReflectionHelpers.setField(controller, "intent", controller.get().getIntent());
        // Lets the recreation the screen posted run, so controller.get() below returns the
        // recreated instance showing CelticGame and its name in textView2.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PreGameSingleModeActivity activity = controller.get();
        assertTrue(activity.game instanceof CelticGame);
        assertEquals(activity.getString(activity.game.getNameStringId()),
                ((TextView) activity.findViewById(com.braravia.tarot.R.id.textView2)).getText().toString());
    }

    @Test
    public void finishedTableOpensTheResultWithTheDrawnCards() {
        LoveGame game = new LoveGame();
        game.setGameMode(BaseGame.Mode.ONE_CARD);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, withGame(GameActivity.class, game)).setup().get();
        // In ONE_CARD mode the result button starts hidden and the prompt shows the game's in-game
        // phrase for its mode.
        assertEquals(View.GONE, activity.resultButton.getVisibility());
        assertEquals(activity.getString(game.getInGamePhraseStringId()), activity.chooseCardsText.getText().toString());
        // Putting card 7 straight into the game's result takes the place of drawing it on the
        // table. showResultButton makes the button visible once the looper runs, and clicking it
        // must start GameResultActivity with [7] left in TarotApplication.gameResult.
        activity.game.result.add(7);
        activity.showResultButton();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.resultButton.getVisibility());
        activity.resultButton.performClick();
        assertEquals(GameResultActivity.class.getName(), startedBy(activity).getComponent().getClassName());
        assertEquals(Arrays.asList(7), TarotApplication.gameResult.getCards());
    }

    @Test
    public void dailyTarotDrawsOneStoredCombinationForTheDay() throws Exception {
        DailyTarotGame game = new DailyTarotGame();
        game.setGameMode(BaseGame.Mode.THREE_CARDS);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, withGame(GameActivity.class, game)).setup().get();
        // The entry reads date, combination index and cards joined by dashes: today's yyyyMMdd
        // followed by -5-22,1,7 means combination 5 of the XML read by TarotApplication.findInXml,
        // with cards 22, 1 and 7.
        String stored = activity.getSharedPreferences("localPreferences", 0).getString("dailyTarot", "");
        String[] parts = stored.split("-");
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), parts[0]);
        // Element 0 of the found combination lists its cards separated by spaces; the stored cards
        // must be the same set in any order, and the table preselects exactly three of them.
        List<String> combination = Arrays.asList(TarotApplication.findInXml(activity, Integer.parseInt(parts[1]))[0].split(" "));
        assertEquals(new HashSet<>(combination), new HashSet<>(Arrays.asList(parts[2].split(","))));
        assertEquals(3, activity.game.preselectedCards.size());
    }

    @Test
    public void birthDateGivesItsCardOnTheResultScreen() {
        BirthCardGame game = new BirthCardGame();
        game.setGameMode(BaseGame.Mode.ONE_CARD);
        GameActivity table = Robolectric.buildActivity(GameActivity.class, withGame(GameActivity.class, game)).setup().get();
        // A birth-card table needs no picking: its result button is visible straight after setup,
        // and the date picker's date decides the card.
        assertEquals(View.VISIBLE, table.resultButton.getVisibility());
        table.datePicker.updateDate(2000, 2, 15); // 15 March 2000: day 75 of the year, card 75 / 16 = 4
        table.resultButton.performClick();
        Intent result = startedBy(table);
        assertEquals(Arrays.asList(75), TarotApplication.gameResult.getCards());
        // The result screen is built from the captured intent, so it gets the same game extra the
        // table sent and reads the card from TarotApplication.gameResult.
        GameResultActivity activity = Robolectric.buildActivity(GameResultActivity.class, result).setup().get();
        assertEquals(activity.getString(activity.getResources().getIdentifier("marsella4", "string", activity.getPackageName())), activity.results.get(0).name);
    }

    @Test
    public void threeCardDailyTarotShowsItsCardsAndTheCombinationReading() throws Exception {
        DailyTarotGame game = new DailyTarotGame();
        game.setGameMode(BaseGame.Mode.THREE_CARDS);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The stored entry and gameResult are seeded so the result screen needs no table:
        // combination 5 with cards 22, 1 and 7 for today. The list must show those three cards,
        // and cardText element 1 of combination 5, its reading.
        RuntimeEnvironment.getApplication().getSharedPreferences("localPreferences", 0).edit().putString("dailyTarot", today + "-5-22,1,7").commit();
        TarotApplication.gameResult = new GameResult(new ArrayList<>(Arrays.asList(22, 1, 7)));
        GameResultActivity activity = Robolectric.buildActivity(GameResultActivity.class, withGame(GameResultActivity.class, game)).setup().get();
        RecyclerView list = activity.findViewById(com.braravia.tarot.R.id.resultListView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(TarotApplication.findInXml(activity, 5)[1], ((TextView) activity.findViewById(com.braravia.tarot.R.id.cardText)).getText().toString());
    }

    @Test
    public void coupleResultShowsThePairReadingAndItsButtonsStartTheirIntents() {
        CoupleGame game = new CoupleGame();
        game.setGameMode(BaseGame.Mode.TWO_CARDS);
        // The cards are given as (7, 3), yet the expected reading is the one for pair (3, 7), so
        // the order of the drawn pair must not matter.
        TarotApplication.gameResult = new GameResult(new ArrayList<>(Arrays.asList(7, 3)));
        GameResultActivity activity = Robolectric.buildActivity(GameResultActivity.class, withGame(GameResultActivity.class, game)).setup().get();
        // The pair (3, 7) is the 45th of CoupleGame's pairs.
        assertEquals(activity.getString(activity.getResources().getIdentifier("resultcouple45", "string", activity.getPackageName())),
                ((TextView) activity.findViewById(com.braravia.tarot.R.id.cardText)).getText().toString());

        // The share button is checked with a com.whatsapp package installed in the shadow package
        // manager: it must start a chooser whose wrapped EXTRA_INTENT targets that package.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(com.braravia.tarot.R.id.shareWhatsapp).performClick();
        Intent chooser = startedBy(activity);
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        ((Button) activity.findViewById(com.braravia.tarot.R.id.gameRestartButton)).performClick();
        // Restart must lead back to the single-mode pre-game screen.
        assertEquals(PreGameSingleModeActivity.class.getName(), startedBy(activity).getComponent().getClassName());
    }
}
