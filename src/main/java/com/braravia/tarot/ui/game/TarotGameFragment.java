/*
 * Runs the card table for one game. onViewCreated reads the serialized game from the arguments
 * and, when the game arrives with no mode, gives it one. It then passes the game and a new
 * GameStateHolder to a TarotRenderer on the game view. The fragment watches the holder's state on
 * the view lifecycle and shows the action button once the state reaches FINISH. That button
 * serializes the same game into new arguments and navigates to the screen resultDestination picks,
 * while onResume and onPause pass the lifecycle on to the game view.
 */
package com.braravia.tarot.ui.game;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleCompat;
import androidx.navigation.NavOptions;

import app.binding.TarotGameBinding;
import app.tarot.render.TarotRenderer;
import app.ui.BaseBindingFragment;

import com.braravia.tarot.R;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.CoupleGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.GameStateHolder;
import com.braravia.tarot.game.WeeklyGame;
import com.braravia.tarot.game.YesNoGame;
import com.braravia.tarot.manager.AppCallbacks;

/**
 * The card table (nav_tarot_game). Needs a BaseGame under "game"; the renderer deals, takes the
 * picks and drives gameStateHolder, and at FINISH the action button opens the game's result.
 */
public class TarotGameFragment extends BaseBindingFragment<TarotGameBinding> {
    /**
     * Set in onViewCreated; resultDestination and the action button both read it, so neither works
     * before the view exists.
     */
    public BaseGame game;
    /**
     * Rebuilt on every onViewCreated from the game, and shared by the renderer and the FINISH
     * observer below.
     */
    public GameStateHolder gameStateHolder;

    public TarotGameFragment() {
        super(new AppCallbacks(18));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This instance is the one handed to the renderer and later serialized for the result
        // screen, so the result screen gets the game as it stands when the button is tapped.
        game = BundleCompat.getSerializable(requireArguments(), "game", BaseGame.class);
        // A reminder notification sends the daily or weekly game with no mode: it starts the way a
        // mode tap does, with the first mode.
        if (game.getGameMode() == null) {
            // The reset runs first, and the mode and index are set after it; allowedModes must not
            // be empty, or get(0) throws.
            game.reset();
            game.setGameMode(game.allowedModes.get(0));
            game.setGameModeIndex(0);
            // Each dated game type is cast so its own prepareResult can run with the context; any
            // other game type that arrives without a mode gets the mode but nothing prepared.
            if (game instanceof DailyTarotGame) {
                ((DailyTarotGame) game).prepareResult(requireContext());
            } else if (game instanceof DailyCardGame) {
                ((DailyCardGame) game).prepareResult(requireContext());
            } else if (game instanceof WeeklyGame) {
                ((WeeklyGame) game).prepareResult(requireContext());
            }
        }
        setTitleForGame(game);
        binding.title.setText(game.getInGamePhraseStringId());

        gameStateHolder = new GameStateHolder(game);
        binding.gameView.setRenderer(new TarotRenderer(requireContext(), game, gameStateHolder));
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed;
        // states other than FINISH never touch the button.
        gameStateHolder.state.observe(getViewLifecycleOwner(), state -> {
            if (state == BaseGame.State.FINISH) binding.actionButton.setVisibility(View.VISIBLE);
        });
        binding.actionButton.setOnClickListener(button -> {
            // The new arguments hold only the "game" key, which every result screen reads.
            Bundle args = new Bundle();
            args.putSerializable("game", game);
            // The finished table leaves the back stack: back from the result is a new selection.
            navigateWithOptions(resultDestination(), args,
                    new NavOptions.Builder().setPopUpTo(R.id.nav_tarot_game, true).build());
        });
    }

    /**
     * The result screen that reads this game and mode: the dated reading for the daily and weekly
     * games, then couple, yes/no (any deck, and every Yes/No game), one card, and the card list.
     */
    public final int resultDestination() {
        // Order matters: the dated types are checked first, so a daily game in YES_NO mode still
        // goes to the date screen, and a CoupleGame in ONE_CARD mode goes to the couple screen
        // before the mode checks are reached.
        if (game instanceof DailyTarotGame || game instanceof DailyCardGame || game instanceof WeeklyGame) {
            return R.id.nav_result_date;
        }
        if (game instanceof CoupleGame) return R.id.nav_result_couple;
        if (game instanceof YesNoGame || game.getGameMode() == BaseGame.Mode.YES_NO) return R.id.nav_result_yes_no;
        if (game.getGameMode() == BaseGame.Mode.ONE_CARD) return R.id.nav_result_one_card;
        return R.id.nav_result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The game view is resumed after the fragment and paused after it, so each of its onPause
        // calls pairs with an onResume.
        binding.gameView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.gameView.onPause();
    }
}
