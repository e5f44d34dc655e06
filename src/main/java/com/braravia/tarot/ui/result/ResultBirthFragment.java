/*
 * Shows the result of a birth card reading. onViewCreated takes the game from saved state or the
 * arguments, and leaves at once if there is no game or no card. Otherwise it builds one CardItem
 * from the first result id. That single-item list feeds a vertical InfoAdapter list and is also
 * handed to every share listener. onSaveInstanceState writes the game back under "game", so a
 * recreated screen reads the same game.
 */
package com.braravia.tarot.ui.result;

import app.binding.CoupleResultBinding;

import cards.CardItem;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.BirthCardGame;

import ui.listeners.BirthCardClickListener;
import ui.listeners.BirthClickListener;
import ui.listeners.CardListFragment;

import adapters.InfoAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Shows the birth card the date screen drew from the picked date: its image, name and birth text,
 * then its meaning.
 */
public class ResultBirthFragment extends CardListFragment {
    public BaseGame game;

    public ResultBirthFragment() {
        super(CoupleResultBinding::inflate);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CoupleResultBinding birth = (CoupleResultBinding) binding;
        // The header buttons and the new-selection button share one listener class, and the index
        // 0, 1 or 2 tells them apart.
        birth.header.firstButton.setOnClickListener(new BirthClickListener(this, 0));
        birth.header.secondView.setOnClickListener(new BirthClickListener(this, 1));
        birth.newSelectionButton.setOnClickListener(new BirthClickListener(this, 2));

        // Saved state takes precedence over the navigation arguments.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            // A missing "game" key leaves game null, which the next check handles.
            game = BundleCompat.getSerializable(state, "game", BaseGame.class);
        }
        // An empty result would make result.get(0) below throw, so the screen navigates up instead
        // of drawing.
        if (game == null || game.result.isEmpty()) {
            navigateUp();
            return;
        }

        setTitleForGame(game);
        Bundle args = getArguments();
        // The date always comes from the arguments, even after a restore from saved state, and
        // only a BirthCardGame takes one.
        if (game instanceof BirthCardGame && args != null) {
            // The picked date (month 0-based) dates the shared image.
            Calendar birthDate = Calendar.getInstance();
            // Calendar.set keeps the current time of day, and a missing key reads as 0. For
            // example, year 1990, month 4, day 12 gives 12 May 1990.
            birthDate.set(args.getInt("year"), args.getInt("month"), args.getInt("day"));
            ((BirthCardGame) game).selectedDate = birthDate.getTime();
        }

        // Only the first result id is shown; any further ids are ignored.
        int cardId = game.result.get(0);
        ArrayList<CardItem> items = new ArrayList<>();
        // The name and the text are found by resource name through stringId and then turned into
        // text, and the image is found by drawable name.
        items.add(new CardItem(text(stringId(game.getCardNameStringResource(cardId))),
                drawableId(game.getDrawableName(cardId)), text(stringId(game.getCardTextStringResource(cardId)))));
        birth.resultList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Layout kind 1 is the same single-column kind the date screen uses for its daily
        // readings.
        birth.resultList.setAdapter(new InfoAdapter(1, items));
        // The meaning is keyed by "resultmarsella" plus the card id whatever the game's deck, so
        // card 7 reads "resultmarsella7".
        birth.inputText.setText(stringId("resultmarsella" + cardId));

        // Each button goes to its own service; the listener's index picks the service.
        birth.shareRow.fifthButton.setOnClickListener(new BirthCardClickListener(this, items, 0));
        // Every share listener gets the same items list that feeds the adapter.
        birth.shareRow.secondButton.setOnClickListener(new BirthCardClickListener(this, items, 1));
        birth.shareRow.fourthButton.setOnClickListener(new BirthCardClickListener(this, items, 2));
        birth.shareRow.firstButton.setOnClickListener(new BirthCardClickListener(this, items, 3));
        birth.shareRow.thirdButton.setOnClickListener(new BirthCardClickListener(this, items, 4));
    }
}
