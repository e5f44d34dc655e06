/*
 * Shows a game's play modes as a vertical list with dividers. The game arrives as a Serializable
 * under "game", either in saved state or in the fragment arguments, and is kept in the game field.
 * Without a game the fragment navigates up and builds nothing. The mode rows go through
 * ModeAdapter with mode argument 0 and a FragmentHost built with this fragment and 23.
 */
package com.braravia.tarot.ui.pregame;

import compat.GameBundle;

import host.FragmentHost;

import adapters.ModeAdapter;

import app.binding.ScrollListBinding;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseBindingFragment;

import com.braravia.tarot.manager.AppCallbacks;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.model.GameModeItem;

import java.util.List;

public class PreGameMultiFragment extends BaseBindingFragment<ScrollListBinding> {
    /**
     * Null until onViewCreated finds a game; onSaveInstanceState writes whatever it holds,
     * including null.
     */
    public BaseGame game;

    public PreGameMultiFragment() {
        super(new AppCallbacks(20));
    }

    /**
     * Saves the game under "game", the same key that onViewCreated and onViewStateRestored read
     * back.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Saved state wins over arguments, so after recreation the game comes from the Bundle
        // written by onSaveInstanceState rather than from the navigation arguments.
        if (savedInstanceState != null) {
            // From API 33 the read goes through GameBundle.getGame; older releases use the untyped
            // getSerializable with a cast.
            if (Build.VERSION.SDK_INT >= 33) {
                game = (BaseGame) GameBundle.getGame(savedInstanceState);
            } else {
                game = (BaseGame) savedInstanceState.getSerializable("game");
            }
        } else {
            // Get the game from extras
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Matches the "game" key that HomeFragment.openGame puts in its arguments.
                game = (BaseGame) BundleCompat.getSerializable(bundle, "game", BaseGame.class);
            }
        }
        // A missing game, whether from empty arguments or a saved null, leaves the screen and
        // skips all binding, so nothing below runs with a null game.
        if (game == null) {
            navigateUp();
        } else {
            bindGame(game);
            final RecyclerView recyclerView = binding.recyclerView;
            final List<GameModeItem> modesList = game.getGameModeItems();
            final FragmentHost host = new FragmentHost(this, 23);
            final ModeAdapter adapter = new ModeAdapter(requireContext(), modesList, 0);
            adapter.host = host;
            final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
            // The divider uses the layout manager's vertical orientation, so lines are drawn
            // between rows.
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Restores the game whenever saved state exists, once the view state is restored.
     */
    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // In the fragment lifecycle this runs after onViewCreated, so it sets the field again
            // from saved state but does not rebind the title or the list.
            game = (BaseGame) savedInstanceState.getSerializable("game");
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * The game's title; the screen's list is its modes.
     */
    public final void bindGame(BaseGame game) {
        setTitleForGame(game);
    }
}
