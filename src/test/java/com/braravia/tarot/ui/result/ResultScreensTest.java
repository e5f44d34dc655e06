/*
 * Checks what each result destination shows, and what it starts, when given an already-drawn game.
 * launch() builds MainActivity and its NavController. drawn() sets a game's mode, mode index and
 * result cards, and open() navigates with that game under "game", runs the main looper and clears
 * activities started during launch before returning the shown fragment's root view. Assertions
 * compare text gathered by texts() with string resources found by name, or inspect started
 * intents, the dialog behind a button, the PNG written to the files directory and logged analytics
 * events. Native graphics mode lets the screens draw real bitmaps for sharing.
 */
package com.braravia.tarot.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.braravia.tarot.R;
import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.BirthCardGame;
import com.braravia.tarot.game.CoupleGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.GipsyGame;
import com.braravia.tarot.game.LoveGame;
import com.braravia.tarot.game.MarsellaGame;
import com.braravia.tarot.game.WeeklyGame;
import com.braravia.tarot.game.YesNoGame;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

/** The result screens, reached from the launched app's navigation with a drawn game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScreensTest {
    private MainActivity activity;
    private NavController nav;

    @Before
    public void launch() {
        // setup() runs the activity through resume, so the nav host exists and the NavController
        // can be found by its container id.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
    }

    /**
     * Cards are appended to whatever game.result already holds; with none given the result is left
     * as it is, which the daily and weekly tests use before filling it from preselectedCards. The
     * same instance is returned with its own type, so subclass methods stay callable.
     */
    private static <G extends BaseGame> G drawn(G game, BaseGame.Mode mode, int modeIndex, Integer... cards) {
        game.setGameMode(mode);
        game.setGameModeIndex(modeIndex);
        game.result.addAll(Arrays.asList(cards));
        return game;
    }

    private View open(int destination, BaseGame game, Bundle args) {
        // The caller's bundle is modified: it gains the "game" entry next to any extra arguments.
        args.putSerializable("game", game);
        nav.navigate(destination, args);
        // Commits the navigation's fragment transaction so the new screen and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Only what the screen starts counts, not the start-up's permission request.
        shadowOf(activity).clearNextStartedActivities();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // requireView throws IllegalStateException if the destination has no view yet.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private View open(int destination, BaseGame game) {
        return open(destination, game, new Bundle());
    }

    /** Every text the screen shows, one per line. */
    private static String texts(View view) {
        // Walks the tree depth-first in child order, so lines follow the layout order rather than
        // screen position; a view that is GONE or INVISIBLE adds nothing, and a hidden group hides
        // its whole subtree. Example: a visible group with a visible title "A" and a gone subtitle
        // gives "A\n".
        if (view instanceof TextView) {
            // Buttons extend TextView, so their labels are counted too; the trailing newline lets
            // contains() match an exact run of lines.
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder all = new StringBuilder();
        // Views that are neither text nor groups, such as images, add nothing.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private String string(String name) {
        // A wrong name resolves to id 0 and getString throws, so a misspelt key fails the test
        // instead of matching empty text.
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    @Test
    public void fiveCardSpreadShowsEachPositionWithItsCard() {
        String shown = texts(open(R.id.nav_result, drawn(new MarsellaGame(), BaseGame.Mode.FIVE_CARDS, 3, 1, 5, 9, 13, 21)));
        // position++ is post-increment: card 1 is checked with resultpositionfive1 and card 21
        // with resultpositionfive5.
        int position = 1;
        for (int card : new int[]{1, 5, 9, 13, 21}) {
            // Each position must appear as three consecutive lines: its title, the card's name,
            // then the card's Marseille meaning.
            assertTrue(shown.contains(string("resultpositionfive" + position++) + "\n" + string("marsella" + card) + "\n"
                    + string("resultmarsella" + card) + "\n"));
        }
    }

    @Test
    public void oneCardShowsItsTextAndRelatedCard() {
        View screen = open(R.id.nav_result_one_card, drawn(new LoveGame(), BaseGame.Mode.ONE_CARD, 1, 3));
        assertEquals(string("marsella3"), ((TextView) screen.findViewById(R.id.nameText)).getText().toString());
        assertEquals(string("resultamor3"), ((TextView) screen.findViewById(R.id.descriptionText)).getText().toString());
        // Card 3 is expected to show card 20 as its related card.
        assertEquals(string("marsella20"), ((TextView) screen.findViewById(R.id.invertedNameText)).getText().toString());
    }

    @Test
    public void yesNoSpreadAnswersWithTheMajority() {
        // Cards 7 and 9 say no, card 1 says yes.
        View screen = open(R.id.nav_result_yes_no, drawn(new YesNoGame(), BaseGame.Mode.THREE_CARDS, 1, 7, 1, 9));
        // Two no-cards against one yes-card give the negative message.
        assertEquals(activity.getString(R.string.message_negative), ((TextView) screen.findViewById(R.id.answerText)).getText().toString());
        assertTrue(texts(screen).contains(string("marsella7") + "\n"));
    }

    @Test
    public void oneCardYesNoReadsTheDecksAnswer() {
        // In YES_NO mode a single Gipsy card answers with the deck's own text for that card, not
        // the shared positive or negative message.
        View screen = open(R.id.nav_result_yes_no, drawn(new GipsyGame(), BaseGame.Mode.YES_NO, 0, 30));
        assertEquals(string("resultgitanosino30"), ((TextView) screen.findViewById(R.id.answerText)).getText().toString());
    }

    @Test
    public void coupleShowsTheTextOfItsPair() {
        // (3, 7) is the 45th pair: 21 pairs start with 1, 20 with 2, then (3, 4) ... (3, 7).
        View screen = open(R.id.nav_result_couple, drawn(new CoupleGame(), BaseGame.Mode.TWO_CARDS, 0, 7, 3));
        // The cards are given as 7 then 3, yet the expected text is the one for (3, 7), so draw
        // order does not change the pair.
        assertEquals(string("resultcouple45"), ((TextView) screen.findViewById(R.id.inputText)).getText().toString());
        assertTrue(texts(screen).contains(string("marsella7")));
    }

    @Test
    public void cardOfTheDayIsDatedAndReadsItsText() {
        // No cards are drawn here; prepareResult fills preselectedCards, which then become the
        // result.
        DailyCardGame game = drawn(new DailyCardGame(), BaseGame.Mode.ONE_CARD, 0);
        game.prepareResult(activity);
        game.result.addAll(game.preselectedCards);
        String shown = texts(open(R.id.nav_result_date, game));
        // The date must be today in the default locale's long format, on a line of its own.
        assertTrue(shown.contains(DateFormat.getDateInstance(DateFormat.LONG).format(new Date()) + "\n"));
        assertTrue(shown.contains(string("resultday" + game.result.get(0))));
    }

    @Test
    public void weeklyShowsItsSevenCardsAndTheWeeksText() {
        WeeklyGame game = drawn(new WeeklyGame(), BaseGame.Mode.SEVEN_CARDS, 1);
        game.prepareResult(activity);
        game.result.addAll(game.preselectedCards);
        View screen = open(R.id.nav_result_date, game);
        // getStringIdForResult gives a resource name, which string() resolves.
        assertEquals(string(game.getStringIdForResult(activity)), ((TextView) screen.findViewById(R.id.inputText)).getText().toString());
        // Counts the list's direct children: one per card of the week.
        assertEquals(7, ((ViewGroup) screen.findViewById(R.id.resultList)).getChildCount());
        // No image is drawn for a weekly reading, so it has no share buttons.
        assertEquals(View.GONE, screen.findViewById(R.id.shareRow).getVisibility());
    }

    /**
     * The birth date travels as separate year, month and day ints beside the game; card 12 is
     * already drawn, so the result screen opens directly.
     */
    private View openBirthCard() {
        Bundle date = new Bundle();
        date.putInt("year", 1990);
        date.putInt("month", 4);
        date.putInt("day", 17);
        return open(R.id.nav_datepicker_dialog, drawn(new BirthCardGame(), BaseGame.Mode.ONE_CARD, 0, 12), date);
    }

    @Test
    public void birthCardShowsItsBirthTextAndMeaning() {
        String shown = texts(openBirthCard());
        assertTrue(shown.contains(string("marsella12") + "\n" + string("resultbirth12") + "\n"));
        assertTrue(shown.contains(string("resultmarsella12")));
    }

    /**
     * The button must show an appcompat AlertDialog; its positive button is pressed and the first
     * queued started intent is returned, or null if none.
     */
    private Intent clickDialogButton(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void feedbackButtonComposesAnEmail() {
        View screen = open(R.id.nav_result, drawn(new MarsellaGame(), BaseGame.Mode.THREE_CARDS, 1, 1, 2, 3));
        // The navigation button's dialog composes an email, and its first recipient is checked.
        Intent mail = clickDialogButton(screen.findViewById(R.id.navigationButton));
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateButtonOpensTheStorePage() {
        View screen = open(R.id.nav_result_yes_no, drawn(new YesNoGame(), BaseGame.Mode.YES_NO, 0, 4));
        // On the yes/no screen the action button's dialog opens the app's store page.
        Intent store = clickDialogButton(screen.findViewById(R.id.actionButton));
        assertEquals(Uri.parse("market://details?id=com.braravia.tarot"), store.getData());
    }

    @Test
    public void newSelectionGoesBack() {
        // The destination before the result is recorded so the new-selection button can be shown
        // to return to it.
        int start = nav.getCurrentDestination().getId();
        View screen = open(R.id.nav_result, drawn(new MarsellaGame(), BaseGame.Mode.THREE_CARDS, 1, 1, 2, 3));
        screen.findViewById(R.id.newSelectionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(start, nav.getCurrentDestination().getId());
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow package manager so the app sees that target app as
        // installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Checks the started share of image.png to the package and returns the logged events. */
    private void assertImageSentTo(String packageName, String event) throws Exception {
        // Returns nothing: it asserts a chooser wrapping an ACTION_SEND aimed at the package,
        // carrying the FileProvider content Uri of images/image.png.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The typed getParcelableExtra overload needs API 33 or later, so the tests run on such an
        // SDK.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(packageName, send.getPackage());
        assertEquals(Uri.parse("content://com.braravia.tarot.FileProvider/images/image.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        byte[] png = Files.readAllBytes(new File(activity.getFilesDir(), "image.png").toPath());
        // A PNG file starts with one non-ASCII byte followed by the letters PNG, so bytes 1 to 3
        // show the image was encoded as PNG.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        // The share must also have logged its event name to analytics.
        assertTrue(FirebaseAnalytics.getInstance(activity).loggedEvents.contains(event));
    }

    @Test
    public void sharingACoupleSendsItsImage() throws Exception {
        // The target app is installed before the screen opens, so the share button finds it.
        install("com.whatsapp");
        View screen = open(R.id.nav_result_couple, drawn(new CoupleGame(), BaseGame.Mode.TWO_CARDS, 0, 7, 3));
        screen.findViewById(R.id.shareWhatsapp).performClick();
        assertImageSentTo("com.whatsapp", "share_couple_wa");
    }

    @Test
    public void sharingDailyTarotSendsItsImage() throws Exception {
        install("com.instagram.android");
        DailyTarotGame game = drawn(new DailyTarotGame(), BaseGame.Mode.THREE_CARDS, 0);
        game.prepareResult(activity);
        game.result.addAll(game.preselectedCards);
        View screen = open(R.id.nav_result_date, game);
        screen.findViewById(R.id.shareInstagram).performClick();
        assertImageSentTo("com.instagram.android", "share_daily_inst");
    }

    @Test
    public void sharingABirthCardSendsItsImage() throws Exception {
        install("com.facebook.orca");
        // The same birth screen as above, shared to a messaging app.
        openBirthCard().findViewById(R.id.shareFacebookMessenger).performClick();
        assertImageSentTo("com.facebook.orca", "share_birthcard_fbm");
    }

    @Test
    public void sharingToAnAppNotInstalledDoesNothing() {
        // The target app is not installed here: the click starts nothing and no image is written,
        // so nothing is drawn or saved for an app that is missing. Robolectric gives each test new
        // app directories, so an image from another test cannot be present.
        View screen = open(R.id.nav_result_couple, drawn(new CoupleGame(), BaseGame.Mode.TWO_CARDS, 0, 7, 3));
        screen.findViewById(R.id.shareTwitter).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(activity.getFilesDir(), "image.png").exists());
    }
}
