/*
 * Shows a couple reading. The game comes from saved state or the arguments, and each result id
 * becomes a CardItem with an empty text. The items fill a two-column grid through setupGrid. The
 * pair's text is found by searching CoupleGame's position table for the sorted first two ids, and
 * the same items go to every share listener. onSaveInstanceState puts the game back under "game"
 * for recreation.
 */
package com.braravia.tarot.ui.result;

import app.binding.CoupleResultBinding;

import cards.CardItem;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.CoupleGame;

import ui.listeners.CardListFragment;
import ui.listeners.CoupleCardClickListener;
import ui.listeners.CoupleClickListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the two cards of a couple reading and the text of their pair, which the share buttons
 * send with the image.
 */
public class ResultCoupleFragment extends CardListFragment {
    public BaseGame game;

    public ResultCoupleFragment() {
        super(CoupleResultBinding::inflate);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CoupleResultBinding couple = (CoupleResultBinding) binding;
        // The header buttons and the new-selection button share one listener class, and the index
        // 0, 1 or 2 tells them apart.
        couple.header.firstButton.setOnClickListener(new CoupleClickListener(this, 0));
        couple.header.secondView.setOnClickListener(new CoupleClickListener(this, 1));
        couple.newSelectionButton.setOnClickListener(new CoupleClickListener(this, 2));

        // Saved state takes precedence over the navigation arguments.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            game = BundleCompat.getSerializable(state, "game", BaseGame.class);
        }
        // Only a missing game sends the screen back; result must still hold at least two ids,
        // since get(0) and get(1) below throw otherwise.
        if (game == null) {
            navigateUp();
            return;
        }

        setTitleForGame(game);
        ArrayList<CardItem> items = new ArrayList<>();
        // Every id in result becomes a grid cell, with empty text so that only the name and image
        // show.
        for (int cardId : game.result) {
            items.add(new CardItem(text(stringId(game.getCardNameStringResource(cardId))),
                    drawableId(game.getDrawableName(cardId)), ""));
        }
        // The last argument gives the grid two columns, one for each card of the pair.
        setupGrid(couple.resultList, items, 2);

        // The pair's text is numbered by the pair's position in CoupleGame's table, which holds
        // each pair once, smaller card first.
        int first = Math.min(game.result.get(0), game.result.get(1));
        int second = Math.max(game.result.get(0), game.result.get(1));
        // The loop searches every position and doesn't stop at a match, so the last matching
        // position sets the text; if no position matches, inputText is left untouched.
        for (int position = 1; position <= 231; position++) {
            // List equality compares in order, which is why the ids are sorted first: picks 5 and
            // 2 become [2, 5], the order the table holds.
            if (CoupleGame.getCardIndices(position).equals(Arrays.asList(first, second))) {
                // The text resource is chosen by the pair's position, not by either card id.
                couple.inputText.setText(stringId(game.getCardTextStringResource(position)));
            }
        }

        // Each button goes to its own service; the listener's index picks the service.
        couple.shareRow.fifthButton.setOnClickListener(new CoupleCardClickListener(this, items, 0));
        couple.shareRow.secondButton.setOnClickListener(new CoupleCardClickListener(this, items, 1));
        couple.shareRow.fourthButton.setOnClickListener(new CoupleCardClickListener(this, items, 2));
        couple.shareRow.firstButton.setOnClickListener(new CoupleCardClickListener(this, items, 3));
        couple.shareRow.thirdButton.setOnClickListener(new CoupleCardClickListener(this, items, 4));
    }
}
