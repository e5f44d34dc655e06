/*
 * Captures the three views of a mode list row through view binding, so a recycled row reuses them
 * without looking them up again.
 */
package com.braravia.tarot.gamemode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.tarot.databinding.GamemodeListItemBinding;

/**
 * The views of one gamemode_list_item row, kept in the row's tag.
 */
public class GameModeViewHolder {
    public final TextView nameTextView;
    public final TextView descriptionTextView;
    public final ImageView imageView;

    public GameModeViewHolder(View view) {
        // bind throws if the row lacks any view id that the binding requires.
        GamemodeListItemBinding binding = GamemodeListItemBinding.bind(view);
        nameTextView = binding.nameTextView;
        descriptionTextView = binding.descriptionTextView;
        imageView = binding.imageView;
    }
}
