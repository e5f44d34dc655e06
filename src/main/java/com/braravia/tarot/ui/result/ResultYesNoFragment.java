/*
 * Shows the yes-or-no answer for a finished game together with its drawn cards. The game is
 * restored from saved state or read from arguments, saved under "game", and a missing game
 * navigates up. THREE_CARDS and FIVE_CARDS tally YesNoGame.getResult over every card into a
 * majority answer. Other modes take the answer text for the first card from a string whose name
 * depends on the game class. The mode then picks the grid: a six-span GridLayoutManager for five
 * cards, or setupGrid with 3 or 1 as its last argument.
 */
package com.braravia.tarot.ui.result;

import app.binding.FragmentResultYesNoBinding;

import cards.CardItem;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.braravia.tarot.game.AngelsGame;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.EgiptianGame;
import com.braravia.tarot.game.GipsyGame;
import com.braravia.tarot.game.YesNoGame;

import ui.listeners.CardCountRule;
import ui.listeners.CardListFragment;
import ui.listeners.YesNoClickListener;

import adapters.InfoAdapter;

import java.util.ArrayList;

public class ResultYesNoFragment extends CardListFragment {
    /**
     * Read in onViewCreated and persisted by onSaveInstanceState under "game".
     */
    public BaseGame game;

    public ResultYesNoFragment() {
        super(FragmentResultYesNoBinding::inflate);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((FragmentResultYesNoBinding) binding).header.firstButton.setOnClickListener(new YesNoClickListener(this, 0));
        ((FragmentResultYesNoBinding) binding).header.secondView.setOnClickListener(new YesNoClickListener(this, 1));

        // Saved state wins over arguments; from API 33 the typed getSerializable overload replaces
        // the cast.
        if (savedInstanceState != null) {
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

        // With no game to show, the screen navigates up before any answer or list is built.
        if (game == null) {
            navigateUp();
            return;
        }

        setTitleForGame(game);
        ArrayList<CardItem> items = new ArrayList<>();
        // Multi-card modes build items with an empty description and decide the answer by counting
        // votes.
        if (game.getGameMode() == BaseGame.Mode.THREE_CARDS || game.getGameMode() == BaseGame.Mode.FIVE_CARDS) {
            // After the loop, yes < no shows message_negative; a tie or a yes majority shows
            // message_positive. For example, 1 yes and 2 no gives negative, while 2 and 2 gives
            // positive.
            int yes = 0;
            int no = 0;
            for (int i = 0; i < game.result.size(); i++) {
                int cardId = game.result.get(i);
                // Each card counts once, for yes or for no, according to YesNoGame.getResult on
                // its id, whatever game subclass drew it.
                if (YesNoGame.getResult(cardId)) {
                    yes++;
                }
                else {
                    no++;
                }
                @DrawableRes int icon = drawableId(game.getDrawableName(cardId));
                String name = text(stringId(game.getCardNameStringResource(cardId)));
                items.add(new CardItem(name, icon, ""));
            }
            ((FragmentResultYesNoBinding) binding).answerText.setText(yes < no ? com.braravia.tarot.R.string.message_negative : com.braravia.tarot.R.string.message_positive);
        }
        else {
            // Single-card modes read only game.result.get(0), so the result must not be empty.
            int cardId = game.result.get(0);
            @DrawableRes int icon = drawableId(game.getDrawableName(cardId));
            String name = text(stringId(game.getCardNameStringResource(cardId)));
            items.add(new CardItem(name, icon, ""));
            // The string resource name is a prefix chosen by game class followed by the card id.
            // For example, card 7 in a GipsyGame looks up "resultgitanosino7". The checks run in
            // this order, the first match wins, and any other game uses the "resultsino" prefix.
            if (game instanceof GipsyGame) {
                ((FragmentResultYesNoBinding) binding).answerText.setText(text(stringId("resultgitanosino" + cardId)));
            }
            else if (game instanceof AngelsGame) {
                ((FragmentResultYesNoBinding) binding).answerText.setText(text(stringId("resultangelessino" + cardId)));
            }
            else if (game instanceof EgiptianGame) {
                ((FragmentResultYesNoBinding) binding).answerText.setText(text(stringId("resultegipciosino" + cardId)));
            }
            else {
                ((FragmentResultYesNoBinding) binding).answerText.setText(text(stringId("resultsino" + cardId)));
            }
        }

        // FIVE_CARDS uses a GridLayoutManager of 6 spans, with CardCountRule(1) deciding each
        // item's span. The other listed modes go through setupGrid. A mode not listed here gets no
        // layout manager or adapter from this method.
        if (game.getGameMode() == BaseGame.Mode.FIVE_CARDS) {
            InfoAdapter adapter = new InfoAdapter(0, items);
            GridLayoutManager manager = new GridLayoutManager(requireContext(), 6);
            manager.setSpanSizeLookup(new CardCountRule(1));
            ((FragmentResultYesNoBinding) binding).resultList.setLayoutManager(manager);
            ((FragmentResultYesNoBinding) binding).resultList.setAdapter(adapter);
        }
        else if (game.getGameMode() == BaseGame.Mode.THREE_CARDS) {
            // Three cards go to setupGrid with 3 as the last argument; ONE_CARD and YES_NO below
            // pass 1.
            setupGrid(((FragmentResultYesNoBinding) binding).resultList, items, 3);
        }
        else if (game.getGameMode() == BaseGame.Mode.ONE_CARD || game.getGameMode() == BaseGame.Mode.YES_NO) {
            setupGrid(((FragmentResultYesNoBinding) binding).resultList, items, 1);
        }

        ((FragmentResultYesNoBinding) binding).newSelectionButton.setOnClickListener(new YesNoClickListener(this, 2));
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
