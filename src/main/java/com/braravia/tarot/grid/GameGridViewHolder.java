/*
 * Captures a grid cell's image and text views through view binding, so recycled cells skip the
 * lookup.
 */
package com.braravia.tarot.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.tarot.databinding.GameGridItemBinding;

/**
 * The views of one game_grid_item cell, kept in the cell's tag.
 */
public class GameGridViewHolder {
    public final ImageView image;
    public final TextView text;

    public GameGridViewHolder(View view) {
        GameGridItemBinding binding = GameGridItemBinding.bind(view);
        image = binding.imageView;
        text = binding.textView;
    }
}
