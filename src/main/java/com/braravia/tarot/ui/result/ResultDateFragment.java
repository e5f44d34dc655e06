/*
 * Shows a dated reading. The game is restored from saved state or the arguments, and today's date
 * is written into a view inflated from dateStub. Each result card then becomes a CardItem. Weekly
 * readings use a three-column grid and get extra text; the daily readings use a single vertical
 * list. The share row is wired only for the card-of-the-day game and for daily tarot in three-card
 * mode, and is hidden otherwise. onSaveInstanceState keeps the game under "game".
 */
package com.braravia.tarot.ui.result;

import app.binding.CoupleResultBinding;
import app.binding.LayoutBinding;

import cards.CardItem;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.WeeklyGame;

import ui.listeners.CardCountRule;
import ui.listeners.CardListFragment;
import ui.listeners.DateCardClickListener;
import ui.listeners.DateClickListener;
import ui.listeners.DateInflateListener;

import adapters.InfoAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Shows a dated reading: Daily tarot, Card of the day or the Weekly reading, under today's date.
 * Weekly adds the week's text; the share row is there for the readings ShareHelper draws.
 */
public class ResultDateFragment extends CardListFragment {
    public BaseGame game;
    /**
     * The date is written through this binding straight after dateStub is inflated with
     * DateInflateListener attached, so it must hold the inflated view by then.
     */
    public LayoutBinding textBinding;

    public ResultDateFragment() {
        super(CoupleResultBinding::inflate);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("game", game);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        CoupleResultBinding dated = (CoupleResultBinding) binding;
        // The header buttons and the new-selection button share one listener class, and the index
        // 0, 1 or 2 tells them apart.
        dated.header.firstButton.setOnClickListener(new DateClickListener(this, 0));
        dated.header.secondView.setOnClickListener(new DateClickListener(this, 1));
        dated.newSelectionButton.setOnClickListener(new DateClickListener(this, 2));

        // Saved state takes precedence over the navigation arguments.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            game = BundleCompat.getSerializable(state, "game", BaseGame.class);
        }
        // Unlike the birth screen, an empty result isn't checked here: it gives an empty list.
        if (game == null) {
            navigateUp();
            return;
        }

        setTitleForGame(game);
        // The listener is set before inflate() so that it runs during the inflation, and a
        // ViewStub can be inflated only once.
        dated.dateStub.setOnInflateListener(new DateInflateListener(this));
        // The date shown is today's, in the long style of the default locale, not a date stored in
        // the game.
        dated.dateStub.inflate();
        ((TextView) textBinding.view).setText(
                DateFormat.getDateInstance(DateFormat.LONG).format(Calendar.getInstance().getTime()));

        ArrayList<CardItem> items = new ArrayList<>();
        for (int cardId : game.result) {
            // Daily tarot gives its cards no text of their own (an empty resource name).
            int textId = stringId(game.getCardTextStringResource(cardId));
            items.add(new CardItem(text(stringId(game.getCardNameStringResource(cardId))),
                    drawableId(game.getDrawableName(cardId)), textId == 0 ? "" : text(textId)));
        }
        if (game instanceof WeeklyGame) {
            // Seven cards: two rows of three, the seventh across the third row.
            dated.inputText.setText(stringId(((WeeklyGame) game).getStringIdForResult(requireContext())));
            // The grid has three columns, and CardCountRule(0) sets each card's span to give the
            // layout described above.
            InfoAdapter adapter = new InfoAdapter(0, items);
            GridLayoutManager manager = new GridLayoutManager(requireContext(), 3);
            manager.setSpanSizeLookup(new CardCountRule(0));
            dated.resultList.setLayoutManager(manager);
            dated.resultList.setAdapter(adapter);
        }
        else {
            // The daily readings list their cards one under another, using the same InfoAdapter
            // kind as the birth screen.
            dated.resultList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            dated.resultList.setAdapter(new InfoAdapter(1, items));
        }

        // The card-of-the-day game always shares, daily tarot shares only in THREE_CARDS mode, and
        // weekly never does, so for example daily tarot in one-card mode gets the hidden row.
        if (game instanceof DailyCardGame || (game instanceof DailyTarotGame && game.getGameMode() == BaseGame.Mode.THREE_CARDS)) {
            // Each button goes to its own service; the listener's index picks the service.
            dated.shareRow.firstButton.setOnClickListener(new DateCardClickListener(this, items, 0));
            dated.shareRow.thirdButton.setOnClickListener(new DateCardClickListener(this, items, 1));
            dated.shareRow.fifthButton.setOnClickListener(new DateCardClickListener(this, items, 2));
            dated.shareRow.secondButton.setOnClickListener(new DateCardClickListener(this, items, 3));
            dated.shareRow.fourthButton.setOnClickListener(new DateCardClickListener(this, items, 4));
        }
        else {
            // ShareHelper draws no image for these readings.
            dated.shareRow.root.setVisibility(View.GONE);
        }
    }
}
