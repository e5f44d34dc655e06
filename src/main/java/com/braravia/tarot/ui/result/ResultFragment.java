/*
 * Shows the drawn cards of a finished game as a vertical list. The game comes from saved state
 * when the fragment is recreated, and from its arguments otherwise. It is written back under the
 * same "game" key on save, and without a game the screen navigates up. Four- and five-card spreads
 * pair each card with a position title and go through setupList. Every other mode builds plain
 * card items shown by an InfoAdapter in a vertical LinearLayoutManager. Header and new-selection
 * clicks all go to ResultClickListener instances, told apart by an index.
 */
package com.braravia.tarot.ui.result;

import cards.CardItem;
import cards.ExpandedInfoItem;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentResultBinding;

import com.braravia.tarot.game.BaseGame;

import ui.listeners.CardListFragment;
import ui.listeners.ResultClickListener;

import adapters.InfoAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class ResultFragment extends CardListFragment {
    /**
     * Set in onViewCreated from saved state or arguments and written out by onSaveInstanceState;
     * it stays null when neither source holds one.
     */
    public BaseGame game;

    public ResultFragment() {
        super(FragmentResultBinding::inflate);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under "game", the same key that onViewCreated and onViewStateRestored read back.
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((FragmentResultBinding) binding).header.firstButton.setOnClickListener(new ResultClickListener(this, 0));
        ((FragmentResultBinding) binding).header.secondView.setOnClickListener(new ResultClickListener(this, 1));

        // Saved state wins over arguments, so a recreated fragment keeps the game it last saved
        // rather than the one it was opened with.
        if (savedInstanceState != null) {
            // The typed getSerializable overload exists only from API 33; older releases use the
            // untyped call and a cast.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                game = (BaseGame) savedInstanceState.getSerializable("game", BaseGame.class);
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

        // Neither source gave a game, so the screen leaves before any list is built. The header
        // listeners are already attached, but newSelectionButton is not.
        if (game == null) {
            navigateUp();
            return;
        }

        Objects.toString(game.getGameMode());
        setTitleForGame(game);
        if (game.getGameMode() == BaseGame.Mode.FOUR_CARDS || game.getGameMode() == BaseGame.Mode.FIVE_CARDS) {
            // Titles of the spread positions, in the order the cards were drawn
            ArrayList<Integer> positions = new ArrayList<>();
            // Each list holds one string resource per spread slot in draw order, so a card's index
            // in game.result picks its position title.
            if (game.getGameMode() == BaseGame.Mode.FOUR_CARDS) {
                positions.add(2131887536);
                positions.add(2131887537);
                positions.add(2131887538);
                positions.add(2131887539);
            }
            else if (game.getGameMode() == BaseGame.Mode.FIVE_CARDS) {
                positions.add(2131887522);
                positions.add(2131887523);
                positions.add(2131887524);
                positions.add(2131887525);
                positions.add(2131887526);
            }
            ArrayList<ExpandedInfoItem> items = new ArrayList<>();
            // game.result must hold no more cards than positions has entries. For example, a fifth
            // card in FOUR_CARDS mode would make positions.get(4) throw IndexOutOfBoundsException.
            for (int i = 0; i < game.result.size(); i++) {
                int cardId = game.result.get(i);
                // Icon, name and text are each found by a resource name that the game builds from
                // the card id, so both lists depend only on the game's naming for that id.
                @DrawableRes int icon = drawableId(game.getDrawableName(cardId));
                String position = text(positions.get(i));
                String name = text(stringId(game.getCardNameStringResource(cardId)));
                String description = text(stringId(game.getCardTextStringResource(cardId)));
                items.add(new ExpandedInfoItem(icon, position, name, description));
            }
            setupList(((FragmentResultBinding) binding).resultList, items);
        }
        else {
            // Modes other than four or five cards carry no position titles, only a name, icon and
            // description per card.
            ArrayList<CardItem> items = new ArrayList<>();
            for (int i = 0; i < game.result.size(); i++) {
                @DrawableRes int icon = drawableId(game.getDrawableName(game.result.get(i)));
                String name = text(stringId(game.getCardNameStringResource(game.result.get(i))));
                String description = text(stringId(game.getCardTextStringResource(game.result.get(i))));
                items.add(new CardItem(name, icon,
                        description));
            }
            InfoAdapter adapter = new InfoAdapter(1, items);
            ((FragmentResultBinding) binding).resultList.setLayoutManager(new LinearLayoutManager(requireContext(),
                    RecyclerView.VERTICAL, false));
            ((FragmentResultBinding) binding).resultList.setAdapter(adapter);
        }

        ((FragmentResultBinding) binding).newSelectionButton.setOnClickListener(new ResultClickListener(this, 2));
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the game from state before the super call. A null state leaves game unchanged.
            game = (BaseGame) savedInstanceState.getSerializable("game");
        }
        super.onViewStateRestored(savedInstanceState);
    }
}
