/*
 * Binds GameResultActivity's results into a RecyclerView. onCreateViewHolder picks one of three
 * row layouts from the activity's game and mode, and onBindViewHolder fills that row's image, name
 * and optional text from the card at the same position. The adapter keeps no list of its own and
 * reads activity.game and activity.results on every call, so both must be set before the list is
 * attached, and a notify call is needed after results change.
 */
package com.braravia.tarot.activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.R;
import com.braravia.tarot.card.GameResultCard;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.utils.GameUtils;

/**
 * GameResultActivity's result list: one row per card of activity.results, in the row layout that
 * goes with the screen's layout (couple, three cards side by side, or a full list).
 */
public final class GameResultAdapter extends RecyclerView.Adapter<GameResultViewHolder> {
    public final GameResultActivity activity;

    public GameResultAdapter(GameResultActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public GameResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseGame game = activity.game;
        // This is the default full-list row, which the branches below replace. For example,
        // YesNoGame in FIVE_CARDS gets the dailytarotgame row, while DailyTarotGame in FIVE_CARDS
        // keeps this one.
        int layout = R.layout.game_result_item;
        if (GameUtils.isGame(game, "CoupleGame")) {
            layout = R.layout.couplegame_result_item;
        } else if ((GameUtils.isGame(game, "DailyTarotGame") && game.getGameMode() == BaseGame.Mode.THREE_CARDS)
                || (GameUtils.isGame(game, "YesNoGame") && (game.getGameMode() == BaseGame.Mode.THREE_CARDS || game.getGameMode() == BaseGame.Mode.FIVE_CARDS))) {
            layout = R.layout.dailytarotgame_result_item;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GameResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameResultViewHolder holder, int position) {
        GameResultCard card = activity.results.get(position);
        // cardImage and cardName are set with no null check, so every row layout this adapter
        // inflates must contain both ids.
        holder.cardImage.setImageResource(card.imageId);
        holder.cardName.setText(card.name);
        // The birth card's and the card of the day's texts are HTML; line breaks are kept.
        if (holder.cardText != null) {
            // HTML parsing treats a raw newline as white space, so newlines are turned into br
            // tags before fromHtml runs.
            holder.cardText.setText(Html.fromHtml(card.text.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public int getItemCount() {
        return activity.results.size();
    }
}
