/*
 * Plays the GL card table fragment to its result, stepping the game by advancing the main looper
 * one 16 ms frame and then drawing, until the GameStateHolder reaches the state wanted. A touch is
 * made by setting the renderer's touchPending and letting the shadowed glReadPixels report the
 * touched card. openTable must run first: it navigates, fetches the fragment, holder and renderer,
 * and gives the renderer a 100 by 200 surface. The tests check picks, names, replacement cards,
 * the result destination each game reaches and the shader compile check.
 */
package com.braravia.tarot.ui.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.tarot.render.TarotRenderer;

import com.braravia.tarot.R;
import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.GameStateHolder;
import com.braravia.tarot.game.LoveGame;
import com.braravia.tarot.game.MarsellaGame;
import com.braravia.tarot.gameobject.CardObject;
import com.braravia.tarot.gameobject.NameProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;

/**
 * The card table, opened through MainActivity's navigation graph. Robolectric has no GL, so the
 * test runs the renderer's frames itself and answers its picking read-back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TarotTableTest.PickingGLES20.class)
public class TarotTableTest {
    private ActivityController<MainActivity> controller;
    private TarotGameFragment table;
    private GameStateHolder holder;
    private TarotRenderer renderer;

    /** Answers the picking read-back with the colour index of the card the test touches, and a shader compile with the status the test sets. */
    @Implements(GLES20.class)
    public static class PickingGLES20 extends ShadowGLES20 {
        /**
         * Static so the shadow's static GL methods can read them; they persist across tests in
         * this class, so a test that changes one sets it back.
         */
        static int touchedCard;
        static int compileStatus = GLES20.GL_TRUE;

        @Implementation
        protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
            // Every shader compile query gets compileStatus, whatever shader and parameter are
            // asked for.
            params[offset] = compileStatus;
        }

        /**
         * Only byte 0 of the read-back is written, with the touched card's value; the rest of the
         * buffer is left as it was.
         */
        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            ((ByteBuffer) pixels).put(0, (byte) touchedCard);
        }
    }

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private NavController nav() {
        return ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)).getNavController();
    }

    private void openTable(BaseGame game) {
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        // The game goes in as the serializable "game" argument; after the looper runs, the table
        // is the nav host's primary fragment, and its action button must start hidden.
        nav().navigate(R.id.nav_tarot_game, args);
        shadowOf(Looper.getMainLooper()).idle();
        table = (TarotGameFragment) ((NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main)).getChildFragmentManager().getPrimaryNavigationFragment();
        holder = table.gameStateHolder;
        renderer = table.binding.gameView.tarotRenderer;
        assertEquals(View.GONE, table.binding.actionButton.getVisibility());
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 100, 200);
    }

    /**
     * Caps at 1000 frames, 16 seconds of looper time, and returns the state reached, so the
     * caller's assert shows where it stopped.
     */
    private BaseGame.State runUntil(BaseGame.State state) {
        for (int i = 0; i < 1000 && holder.state.getValue() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            renderer.onDrawFrame(null);
        }
        return holder.state.getValue();
    }

    private void pick(int cardIndex) {
        assertEquals(BaseGame.State.SELECT_CARD, runUntil(BaseGame.State.SELECT_CARD));
        // The value read back is the list index plus 1; setting it back to 0 after the one frame
        // keeps later read-backs from reporting this card again.
        PickingGLES20.touchedCard = cardIndex + 1;
        renderer.touchPending = true;
        renderer.onDrawFrame(null);
        PickingGLES20.touchedCard = 0;
        assertEquals(BaseGame.State.SHOW_SELECTED, runUntil(BaseGame.State.SHOW_SELECTED));
    }

    /** Picks the newest card until the mode's count, then taps the result button; gives the destination. */
    private int playToTheResult() {
        // Touching the last card each time works because a pick appends the new card at the end,
        // as the first test shows with card 3 after one pick.
        for (int i = 0; i < table.game.cardsToSelect; i++) pick(table.game.cardObjectList.size() - 1);
        return tapTheResultButton();
    }

    private int tapTheResultButton() {
        // The action button shows only after FINISH and a looper run; clicking it navigates, and
        // the id returned is the destination reached.
        assertEquals(BaseGame.State.FINISH, runUntil(BaseGame.State.FINISH));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, table.binding.actionButton.getVisibility());
        table.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nav().getCurrentDestination().getId();
    }

    @Test
    public void picksRevealNamesReplaceAndClearUntilTheCardList() {
        BaseGame game = new MarsellaGame();
        game.setGameMode(BaseGame.Mode.THREE_CARDS);
        openTable(game);
        assertEquals(controller.get().getString(R.string.intext_three), table.binding.title.getText().toString());
        game = table.game;
        // After card 1 is picked and its name shows, card 1 is face up and the first name object
        // holds the first result card.
        pick(1);
        assertEquals(BaseGame.State.SHOW_SELECTED_NAME, runUntil(BaseGame.State.SHOW_SELECTED_NAME));
        assertTrue(game.cardObjectList.get(1).flipped);
        assertEquals((int) game.result.get(0), game.nameObjectList.get(0).cardNumber);
        // a new GL context, as when the app comes back, starts the name textures again
        renderer.onSurfaceCreated(null, null);
        assertEquals(game.nameObjectList.size(), renderer.nameTextures.size());
        assertTrue(game.nameObjectList.get(0).textureNeedsUpdate);
        // the picked card's slot gets a new card
        assertEquals(4, game.cardObjectList.size());
        assertEquals(2, game.cardObjectList.get(3).startSelectPosition);
        pick(3);
        pick(0);
        assertEquals(BaseGame.State.FINISH, runUntil(BaseGame.State.FINISH));
        // Picks 1, 3 and 0 must give selectedCards [1, 3, 0] with three different result cards,
        // each matching its card and name object; slot 2's card, never picked, ends hidden.
        assertEquals(List.of(1, 3, 0), game.selectedCards);
        assertEquals(3, new HashSet<>(game.result).size());
        for (int i = 0; i < 3; i++) {
            assertEquals((int) game.result.get(i), game.cardObjectList.get(game.selectedCards.get(i)).cardNumber);
            assertEquals((int) game.result.get(i), game.nameObjectList.get(i).cardNumber);
        }
        assertEquals(CardObject.State.HIDDEN, game.cardObjectList.get(2).state);
        assertEquals(R.id.nav_result, tapTheResultButton());
    }

    @Test
    public void aShaderThatDoesNotCompileIsReported() {
        // compileStatus is reset in finally because it is static and later shaders in this class
        // would also fail; NameProgram's constructor must throw a RuntimeException.
        PickingGLES20.compileStatus = GLES20.GL_FALSE;
        try {
            assertThrows(RuntimeException.class, NameProgram::new);
        } finally {
            PickingGLES20.compileStatus = GLES20.GL_TRUE;
        }
    }

    @Test
    public void aYesNoReadingEndsOnTheAnswer() {
        BaseGame game = new LoveGame();
        game.setGameMode(BaseGame.Mode.YES_NO);
        openTable(game);
        // A YES_NO love reading must end at the yes/no result destination.
        assertEquals(R.id.nav_result_yes_no, playToTheResult());
    }

    @Test
    public void theDailyNotificationGivesTheDaysReading() {
        // No mode is set here: the daily tarot table must start in THREE_CARDS, take its result
        // from the first three preselected cards and end at the dated result.
        openTable(new DailyTarotGame());
        BaseGame game = table.game;
        assertEquals(BaseGame.Mode.THREE_CARDS, game.getGameMode());
        assertEquals(controller.get().getString(R.string.intext_three), table.binding.title.getText().toString());
        assertEquals(R.id.nav_result_date, playToTheResult());
        assertEquals(game.preselectedCards.subList(0, 3), game.result);
        // back from the result is a new selection, not the finished table
        nav().navigateUp();
        assertEquals(R.id.nav_home_fragment, nav().getCurrentDestination().getId());
    }

    @Test(timeout = 60000)
    public void aRandomDrawReachesTheLastCard() {
        BaseGame game = new MarsellaGame();
        game.setGameMode(BaseGame.Mode.ONE_CARD);
        // The result already holds cards 1 to maxSelectedCards − 1, so the one pick can only add
        // maxSelectedCards itself, at the end; the timeout fails the test if the draw never gets
        // there instead of letting it run on.
        for (int n = 1; n < game.maxSelectedCards; n++) game.result.add(n);
        openTable(game);
        pick(2);
        assertEquals(table.game.maxSelectedCards, (int) table.game.result.get(table.game.result.size() - 1));
    }
}
