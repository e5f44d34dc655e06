/*
 * Shows a single game's pre-game page: a title, icon, name and phrase taken from the game's string
 * and drawable ids, plus a play button. The game is found the same way as in PreGameMultiFragment:
 * saved state first, then the "game" argument. A missing game makes the fragment navigate up. The
 * play button's click goes to a PlayClickListener built with this fragment and 4.
 */
package com.braravia.tarot.ui.pregame;

import compat.GameBundle;

import ui.PlayClickListener;

import binding.SingleGameBinding;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import app.ui.BaseBindingFragment;

import com.braravia.tarot.manager.AppCallbacks;
import com.braravia.tarot.game.BaseGame;

public class PreGameSingleFragment extends BaseBindingFragment<SingleGameBinding> {
    /**
     * Holds the game from onViewCreated onward; it stays null when neither saved state nor
     * arguments supplied one.
     */
    public BaseGame game;

    public PreGameSingleFragment() {
        super(new AppCallbacks(21));
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // A null game is saved as null, which onViewCreated then treats as missing and navigates
        // up.
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                game = (BaseGame) GameBundle.getGame(savedInstanceState);
            } else {
                game = (BaseGame) savedInstanceState.getSerializable("game");
            }
        } else {
            // Get the game from extras
            Bundle bundle = getArguments();
            if (bundle != null) {
                game = (BaseGame) BundleCompat.getSerializable(bundle, "game", BaseGame.class);
            }
        }
        // Leaving early on a null game keeps the getters below from being called on null.
        if (game == null) {
            navigateUp();
        } else {
            // The same name id sets both the screen title and the title view.
            setTitle(game.getNameStringId());
            binding.icon.setImageResource(game.getIconDrawableId());
            binding.title.setText(game.getNameStringId());
            binding.phrase.setText(game.getPregamePhraseStringId());

            binding.playButton.setOnClickListener(new PlayClickListener(this, 4));
        }
    }

    /**
     * Restores the game from saved state under the same "game" key that onSaveInstanceState writes.
     */
    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs after onViewCreated, so it sets the field again without rebinding the views.
            game = (BaseGame) savedInstanceState.getSerializable("game");
        }
        super.onViewStateRestored(savedInstanceState);
    }
}
