/*
 * Shows the single drawn card of a game: its image, name, text, and a second name taken from a
 * mirrored card id. The game is read from saved state on recreation and from arguments otherwise,
 * saved under "game", and a missing game navigates up. Only the two header listeners, both
 * OneCardClickListener instances, are attached by this method.
 */
package com.braravia.tarot.ui.result;

import app.binding.FragmentResultOneCardBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import com.braravia.tarot.game.BaseGame;

import ui.listeners.CardListFragment;
import ui.listeners.OneCardClickListener;

import java.util.Objects;

public class ResultOneCardFragment extends CardListFragment {
    /**
     * Filled in onViewCreated and persisted by onSaveInstanceState; only its first result entry
     * and maxSelectedCards are read.
     */
    public BaseGame game;

    public ResultOneCardFragment() {
        super(FragmentResultOneCardBinding::inflate);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((FragmentResultOneCardBinding) binding).header.firstButton.setOnClickListener(new OneCardClickListener(this, 0));
        ((FragmentResultOneCardBinding) binding).header.secondView.setOnClickListener(new OneCardClickListener(this, 1));

        // Saved state takes priority over arguments; from API 33 the typed getSerializable
        // overload is used instead of a cast.
        if (savedInstanceState != null) {
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                game = savedInstanceState.getSerializable("game", BaseGame.class);
            }
            else {
                game = (BaseGame) savedInstanceState.getSerializable("game");
            }
        }
        else {
            Bundle args = getArguments();
            if (args != null) {
                game = (BaseGame) BundleCompat.getSerializable(args, "game", BaseGame.class);
            }
        }

        // Without a game nothing can be shown, so the screen navigates up before touching
        // game.result.
        if (game == null) {
            navigateUp();
            return;
        }

        Objects.toString(game.getGameMode());
        setTitleForGame(game);
        // Only game.result.get(0) is used, so the result must hold at least one card or every
        // lookup below throws.
        @DrawableRes int resourceId =
                drawableId(game.getDrawableName(game.result.get(0)));
        int name = stringId(
                game.getCardNameStringResource(game.result.get(0)));
        int estado = stringId(
                game.getCardTextStringResource(game.result.get(0)));
        // The second name comes from the id mirrored across maxSelectedCards. For example, with
        // maxSelectedCards 22 and card 5 drawn it reads card 22 - 5 + 1 = 18; card 1 maps to 22
        // and card 22 maps to 1.
        int invertida = stringId(
                game.getCardNameStringResource(game.maxSelectedCards - game.result.get(0) + 1));
        ((FragmentResultOneCardBinding) binding).cardImage.setImageResource(resourceId);
        ((FragmentResultOneCardBinding) binding).cardImage.setContentDescription(requireContext().getString(stringId(
                game.getCardNameStringResource(game.result.get(0)))));
        ((FragmentResultOneCardBinding) binding).nameText.setText(name);
        ((FragmentResultOneCardBinding) binding).descriptionText.setText(estado);
        ((FragmentResultOneCardBinding) binding).invertedNameText.setText(invertida);
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores game before the super call. A null state leaves it unchanged.
            game = (BaseGame) savedInstanceState.getSerializable("game");
        }
        super.onViewStateRestored(savedInstanceState);
    }
}
