/*
 * Shows the full meaning of one card from a chosen deck. The card and deck come from saved state
 * on recreation and from arguments otherwise, and both are saved back under "card" and "deck". If
 * either is missing, the screen navigates up. The deck picks the title, and the card's resource
 * ids fill the image, its content description, the name and the description. Love, health and work
 * sections are filled only for the MARSEILLE deck and hidden for any other deck.
 */
package com.braravia.tarot.ui.result;

import app.binding.FragmentResultMeaningBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.model.MeaningCardItem;

import ui.listeners.CardListFragment;
import ui.listeners.MeaningClickListener;

import java.util.Objects;

public class ResultMeaningFragment extends CardListFragment {
    /**
     * Supplies the image and string resource ids shown on screen; it stays null when neither saved
     * state nor arguments hold a card.
     */
    public MeaningCardItem card;
    /**
     * Decides both the title and whether the love, health and work sections are shown.
     */
    public BaseGame.CardsType deck;

    public ResultMeaningFragment() {
        super(FragmentResultMeaningBinding::inflate);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Both keys must match the ones read in onViewCreated and onViewStateRestored.
        outState.putSerializable("card", card);
        outState.putSerializable("deck", deck);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((FragmentResultMeaningBinding) binding).header.firstButton.setOnClickListener(new MeaningClickListener(this, 0));
        ((FragmentResultMeaningBinding) binding).header.secondView.setOnClickListener(new MeaningClickListener(this, 1));

        // Saved state wins over arguments, so card and deck stay consistent with the last save
        // after recreation.
        if (savedInstanceState != null) {
            // The typed getSerializable overload exists only from API 33; older releases fall back
            // to the untyped call and a cast.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                card = savedInstanceState.getSerializable("card", MeaningCardItem.class);
                deck = savedInstanceState.getSerializable("deck", BaseGame.CardsType.class);
            }
            else {
                card = (MeaningCardItem) savedInstanceState.getSerializable("card");
                deck = (BaseGame.CardsType) savedInstanceState.getSerializable("deck");
            }
        }
        else {
            Bundle args = getArguments();
            if (args != null) {
                card = BundleCompat.getSerializable(args, "card", MeaningCardItem.class);
                deck = BundleCompat.getSerializable(getArguments(), "deck", BaseGame.CardsType.class);
            }
        }

        // Both values are needed below, so missing either one leaves the screen before any content
        // is set, with only the header listeners attached.
        if (card == null || deck == null) {
            navigateUp();
            return;
        }

        Objects.toString(deck);
        Objects.toString(card);
        // A deck value without a case here sets no title in this method, though the card content
        // below is still filled.
        switch (deck) {
            case ANGELS:
                setTitle(2131886901);
                break;
            case MARSEILLE:
                setTitle(2131886909);
                break;
            case EGYPTIAN:
                setTitle(2131886907);
                break;
            case GYPSY:
                setTitle(2131886908);
                break;
        }
        ((FragmentResultMeaningBinding) binding).cardImage.setImageResource(this.card.imageId());
        ((FragmentResultMeaningBinding) binding).cardImage.setContentDescription(requireContext().getString(card.descriptionStringId()));
        ((FragmentResultMeaningBinding) binding).nameText.setText(card.nameStringId());
        ((FragmentResultMeaningBinding) binding).descriptionText.setText(card.descriptionStringId());
        // Only for MARSEILLE are the card's love, health and work ids read. Other decks hide both
        // the titles and the texts with GONE, so those sections take no space.
        if (deck == BaseGame.CardsType.MARSEILLE) {
            ((FragmentResultMeaningBinding) binding).loveText.setText(card.loveStringId());
            ((FragmentResultMeaningBinding) binding).healthText.setText(card.healthStringId());
            ((FragmentResultMeaningBinding) binding).workText.setText(card.workStringId());
        }
        else {
            ((FragmentResultMeaningBinding) binding).loveTitle.setVisibility(View.GONE);
            ((FragmentResultMeaningBinding) binding).loveText.setVisibility(View.GONE);
            ((FragmentResultMeaningBinding) binding).healthTitle.setVisibility(View.GONE);
            ((FragmentResultMeaningBinding) binding).healthText.setVisibility(View.GONE);
            ((FragmentResultMeaningBinding) binding).workTitle.setVisibility(View.GONE);
            ((FragmentResultMeaningBinding) binding).workText.setVisibility(View.GONE);
        }
        ((FragmentResultMeaningBinding) binding).newSelectionButton.setOnClickListener(new MeaningClickListener(this, 2));
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle state) {
        if (state != null) {
            // Restores card and deck before the super call. A null state leaves both unchanged.
            card = (MeaningCardItem) state.getSerializable("card");
            deck = (BaseGame.CardsType) state.getSerializable("deck");
        }
        super.onViewStateRestored(state);
    }
}
