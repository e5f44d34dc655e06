/*
 * Drives MainActivity's real navigation graph under Robolectric. It opens pre-game, card-meaning
 * and birth-date destinations with a serialized game or deck argument and checks where taps and
 * buttons lead. Each test starts from a fresh activity built in start(). Helpers navigate, drain
 * the main looper, then read the nav host's primary navigation fragment, so the looper must be
 * idled before any fragment or back-stack lookup. The game a destination received is read back
 * from the current back-stack entry's "game" argument.
 */
package com.braravia.tarot.ui.pregame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import adapters.InfoAdapter;

import app.binding.CoupleResultBinding;
import app.binding.DatePickerBinding;
import app.binding.FragmentResultMeaningBinding;
import app.binding.NestedListBinding;

import com.braravia.tarot.R;
import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.BirthCardGame;
import com.braravia.tarot.game.CelticGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.LoveGame;
import com.braravia.tarot.ui.game.GameDateFragment;
import com.braravia.tarot.ui.game.GameMeaningFragment;
import com.braravia.tarot.ui.home.HomeFragment;
import com.braravia.tarot.ui.result.ResultBirthFragment;
import com.braravia.tarot.ui.result.ResultMeaningFragment;

import cards.CardItem;

import java.io.Serializable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pre-game screens, card meanings and the birth-date screen, reached through MainActivity's
 * navigation graph.
 */
@RunWith(RobolectricTestRunner.class)
public class PreGameScreensTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the nav host and its
        // start destination (the home fragment) exist before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private NavHostFragment host() {
        // The cast assumes the container with this id holds a NavHostFragment; anything else fails
        // every helper with a ClassCastException.
        return (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
    }

    private NavController nav() {
        return host().getNavController();
    }

    private Fragment current() {
        // Fragment transactions queued by navigate(), navigateUp() or recreate() run on the paused
        // main looper, so without idling here the child manager would still report the previous
        // destination.
        shadowOf(Looper.getMainLooper()).idle();
        // The NavHostFragment makes the destination it shows the primary navigation fragment of
        // its child manager, so this is the screen now on top.
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Only one argument is passed, under the key the destination reads ("game" for pre-game
     * screens, "deck" for the card list); the fragment returned is already the new destination.
     */
    private Fragment open(int destination, String key, Serializable value) {
        Bundle args = new Bundle();
        args.putSerializable(key, value);
        nav().navigate(destination, args);
        return current();
    }

    private static void tap(RecyclerView list, int position) {
        // A list in a test activity has not been laid out yet; measuring at an exact 1080 px width
        // with unbounded height, then laying out at the measured height, binds the rows so the
        // view holder for position is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs whatever the click posted: navigation or showing an interstitial dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // a loaded interstitial is shown first; the row opens when it is closed
        Dialog ad = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps the last dialog of the whole test, possibly one already closed, so
        // only a dialog still showing is dismissed; navigation the dismissal posts runs on the
        // next current() call.
        if (ad != null && ad.isShowing()) ad.dismiss();
    }

    private BaseGame gameAtDestination() {
        // Called only to drain the looper; its result is ignored.
        current();
        // Assumes the top back-stack entry was reached with a "game" argument; without one this
        // throws a NullPointerException or returns null.
        return (BaseGame) nav().getCurrentBackStackEntry().getArguments().getSerializable("game");
    }

    @Test
    public void modeTapOpensTheTableWithThatMode() {
        PreGameMultiFragment screen = (PreGameMultiFragment) open(R.id.nav_pregame_deck, "game", new LoveGame());
        RecyclerView modes = screen.binding.recyclerView;
        assertEquals(5, modes.getAdapter().getItemCount());

        // Row 2 is the third mode, so the game arrives with THREE_CARDS and mode index 2: the
        // index carried equals the adapter position.
        tap(modes, 2);

        assertEquals(R.id.nav_tarot_game, nav().getCurrentDestination().getId());
        BaseGame game = gameAtDestination();
        assertEquals(BaseGame.Mode.THREE_CARDS, game.getGameMode());
        assertEquals(2, game.getGameModeIndex());
    }

    @Test
    public void dailyTarotModeCarriesTheDaysCards() {
        PreGameMultiFragment screen = (PreGameMultiFragment) open(R.id.nav_pregame_deck, "game", new DailyTarotGame());
        tap(screen.binding.recyclerView, 0);
        BaseGame first = gameAtDestination();
        assertEquals(3, first.preselectedCards.size());

        // Going back and tapping the same row again must give an equal card list, so the day's
        // three cards are not drawn afresh on each tap.
        nav().navigateUp();
        // The screen is looked up again after going back instead of reusing the earlier reference.
        screen = (PreGameMultiFragment) current();
        tap(screen.binding.recyclerView, 0);
        assertEquals(first.preselectedCards, gameAtDestination().preselectedCards);
    }

    @Test
    public void playStartsTheOnlyMode() {
        PreGameSingleFragment screen = (PreGameSingleFragment) open(R.id.nav_pregame_single, "game", new CelticGame());
        screen.binding.playButton.performClick();

        assertEquals(R.id.nav_tarot_game, nav().getCurrentDestination().getId());
        assertEquals(BaseGame.Mode.TEN_CARDS, gameAtDestination().getGameMode());
    }

    @Test
    public void withoutAGameTheScreensGoBack() {
        // Navigating with no "game" argument makes each screen pop back to home once the looper is
        // idled by current().
        nav().navigate(R.id.nav_pregame_deck);
        current();
        assertEquals(R.id.nav_home_fragment, nav().getCurrentDestination().getId());
        nav().navigate(R.id.nav_datepicker);
        current();
        assertEquals(R.id.nav_home_fragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void meaningsTileListsDecksAndADeckItsCards() {
        HomeFragment home = (HomeFragment) current();
        // The fifth home tile (position 4) opens the deck list for card meanings.
        tap(home.binding.dailyRecycler, 4);
        PreGameMeaningFragment decks = (PreGameMeaningFragment) current();
        RecyclerView list = decks.binding.recyclerView;
        assertEquals(4, list.getAdapter().getItemCount());

        // Row 2 of the four decks is the Gypsy deck, whose list has 36 cards.
        tap(list, 2);

        GameMeaningFragment cards = (GameMeaningFragment) current();
        assertEquals(BaseGame.CardsType.GYPSY, cards.deck);
        assertEquals(36, ((NestedListBinding) cards.binding).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void onlyMarseilleCardsShowLoveHealthAndWork() {
        // Opening nav_preview with a deck goes straight to that deck's card list, skipping the
        // deck chooser.
        GameMeaningFragment cards = (GameMeaningFragment) open(R.id.nav_preview, "deck", BaseGame.CardsType.MARSEILLE);
        tap(((NestedListBinding) cards.binding).recyclerView, 0);
        FragmentResultMeaningBinding card = (FragmentResultMeaningBinding) ((ResultMeaningFragment) current()).binding;
        assertEquals(View.VISIBLE, card.loveText.getVisibility());
        assertEquals(controller.get().getString(0x7f120488), card.loveText.getText().toString());

        // A second preview is pushed over the Marseille card; its first Angels card keeps the love
        // and work sections hidden.
        cards = (GameMeaningFragment) open(R.id.nav_preview, "deck", BaseGame.CardsType.ANGELS);
        tap(((NestedListBinding) cards.binding).recyclerView, 0);
        card = (FragmentResultMeaningBinding) ((ResultMeaningFragment) current()).binding;
        assertEquals(View.GONE, card.loveText.getVisibility());
        assertEquals(View.GONE, card.workTitle.getVisibility());
    }

    @Test
    public void recreationKeepsTheDeck() {
        open(R.id.nav_preview, "deck", BaseGame.CardsType.GYPSY);
        // recreate() destroys and rebuilds the activity and its fragments; the deck must come back
        // from the saved destination arguments, so the rebuilt fragment is fetched again.
        controller.recreate();
        GameMeaningFragment cards = (GameMeaningFragment) current();
        assertEquals(BaseGame.CardsType.GYPSY, cards.deck);
        assertEquals(36, ((NestedListBinding) cards.binding).recyclerView.getAdapter().getItemCount());
    }

    /**
     * Runs the whole birth-card flow: single pre-game screen, play, date picker, confirm, then the
     * birth result screen; it returns the title of the first row in its list.
     */
    private String birthCardShownFor(int year, int month, int day) {
        PreGameSingleFragment screen = (PreGameSingleFragment) open(R.id.nav_pregame_single, "game", new BirthCardGame());
        screen.binding.playButton.performClick();
        GameDateFragment dates = (GameDateFragment) current();
        DatePickerBinding picker = (DatePickerBinding) dates.binding;
        // DatePicker months start at 0, so 6 is July and 0 is January.
        picker.datePicker.updateDate(year, month, day);
        picker.confirmButton.performClick();
        assertEquals(R.id.nav_datepicker_dialog, nav().getCurrentDestination().getId());
        CoupleResultBinding result = (CoupleResultBinding) ((ResultBirthFragment) current()).binding;
        return ((CardItem) ((InfoAdapter) result.resultList.getAdapter()).items.get(0)).title;
    }

    private String cardName(int card) {
        MainActivity activity = controller.get();
        // Card names are looked up by resource name; a name that does not exist gives id 0, and
        // getString then throws Resources.NotFoundException instead of returning a value.
        return activity.getString(activity.getResources().getIdentifier("marsella" + card, "string", activity.getPackageName()));
    }

    /**
     * Each call pushes a new pre-game, date and result destination onto the same back stack.
     */
    @Test
    public void aBirthDateGivesItsCard() {
        // 15 July 1990 is day 196 of its year: 196 / 16 = 12.
        assertEquals(cardName(12), birthCardShownFor(1990, 6, 15));
        // 2 January is day 2: 2 / 16 = 0, raised to the first card.
        assertEquals(cardName(1), birthCardShownFor(1985, 0, 2));
    }
}
