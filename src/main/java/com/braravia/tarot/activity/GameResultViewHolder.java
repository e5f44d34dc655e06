/*
 * Caches the views of one result row, each looked up by id only once when the holder is built, so
 * binding a recycled row does not search the view tree again.
 */
package com.braravia.tarot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.R;

/**
 * Holds the views of one result row. Any id missing from the row layout leaves its field null, so
 * the binder must tolerate absent views.
 */
public class GameResultViewHolder extends RecyclerView.ViewHolder {

    public final TextView resultName;
    public final ImageView cardImage;
    public final TextView cardName;
    public final TextView cardText;
    public final TextView cardTitle;

    public GameResultViewHolder(View cardView) {
        super(cardView);

        // findViewById searches this row and its children and returns null for any id the row's
        // layout does not have.
        this.resultName = cardView.findViewById(R.id.resultName);
        this.cardImage = cardView.findViewById(R.id.cardImage);
        this.cardName = cardView.findViewById(R.id.cardName);
        this.cardText = cardView.findViewById(R.id.cardText);
        this.cardTitle = cardView.findViewById(R.id.cardTitle);
    }

}
