package com.braravia.tarot.ui.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Looper;

import app.tarot.render.TarotRenderer;

import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.GameStateHolder;
import com.braravia.tarot.game.MarsellaGame;
import com.braravia.tarot.gameobject.CardObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TarotTableTest.PickingGLES20.class)
public class TarotTableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private GameStateHolder holder;
    private TarotRenderer renderer;

    /** Robolectric draws nothing: the picking read-back answers with the index of the card the test touches. */
    @Implements(GLES20.class)
    public static class PickingGLES20 extends ShadowGLES20 {
        static int touchedCard;

        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            ((ByteBuffer) pixels).put(0, (byte) touchedCard);
        }
    }

    private void start(BaseGame game) {
        holder = new GameStateHolder(game);
        renderer = new TarotRenderer(context, game, holder);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 100, 200);
        renderer.viewWidth = 100;
        renderer.viewHeight = 200;
    }

    private BaseGame.State runUntil(BaseGame.State state) {
        for (int i = 0; i < 1000 && holder.state.getValue() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            renderer.onDrawFrame(null);
        }
        return holder.state.getValue();
    }

    private void pick(int cardIndex) {
        assertEquals(BaseGame.State.SELECT_CARD, runUntil(BaseGame.State.SELECT_CARD));
        PickingGLES20.touchedCard = cardIndex + 1;
        renderer.touchPending = true;
        renderer.onDrawFrame(null);
        PickingGLES20.touchedCard = 0;
        assertEquals(BaseGame.State.SHOW_SELECTED, runUntil(BaseGame.State.SHOW_SELECTED));
    }

    @Test
    public void picksRevealNamesReplaceAndClearUntilFinish() {
        BaseGame game = new MarsellaGame();
        game.setGameMode(BaseGame.Mode.THREE_CARDS);
        start(game);
        pick(1);
        assertEquals(1, game.result.size());
        assertEquals(BaseGame.State.SHOW_SELECTED_NAME, runUntil(BaseGame.State.SHOW_SELECTED_NAME));
        assertTrue(game.cardObjectList.get(1).flipped);
        assertEquals((int) game.result.get(0), game.nameObjectList.get(0).cardNumber);
        // the picked card's slot got a new card
        assertEquals(4, game.cardObjectList.size());
        assertEquals(2, game.cardObjectList.get(3).startSelectPosition);
        pick(3);
        pick(0);
        assertEquals(BaseGame.State.FINISH, runUntil(BaseGame.State.FINISH));
        assertEquals(3, new HashSet<>(game.result).size());
        assertEquals(List.of(1, 3, 0), game.selectedCards);
        for (int i = 0; i < 3; i++) {
            assertEquals((int) game.result.get(i), game.cardObjectList.get(game.selectedCards.get(i)).cardNumber);
            assertEquals((int) game.result.get(i), game.nameObjectList.get(i).cardNumber);
        }
        assertEquals(CardObject.State.HIDDEN, game.cardObjectList.get(2).state);
        assertEquals(5, game.cardObjectList.size());
    }

    @Test
    public void dailyTarotRevealsItsPreselectedCards() {
        DailyTarotGame game = new DailyTarotGame();
        game.setGameMode(BaseGame.Mode.THREE_CARDS);
        game.prepareResult(context);
        start(game);
        pick(0);
        pick(3);
        pick(4);
        assertEquals(BaseGame.State.FINISH, runUntil(BaseGame.State.FINISH));
        assertEquals(game.preselectedCards.subList(0, 3), game.result);
    }

    @Test(timeout = 20000)
    public void aRandomDrawReachesTheLastCard() {
        BaseGame game = new MarsellaGame();
        game.setGameMode(BaseGame.Mode.ONE_CARD);
        for (int n = 1; n < game.maxSelectedCards; n++) game.result.add(n);
        start(game);
        pick(2);
        assertEquals(game.maxSelectedCards, (int) game.result.get(game.result.size() - 1));
    }
}
