/*
 * Binds one game grid item: a RelativeLayout root holding a FrameLayout, an ImageView and a
 * TextView. inflate builds R.layout.game_grid_item and passes it to bind. bind looks up the three
 * children in order and either constructs the holder or throws NullPointerException, naming the
 * first absent ID.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class GameGridItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout framelayout;
    @NonNull
    public final ImageView imageView;
    public final RelativeLayout rootView;
    @NonNull
    public final TextView textView;

    /**
     * Stores references without checks. bind is what ensures each child was found in the same tree
     * as rootView.
     */
    public GameGridItemBinding(RelativeLayout rootView, @NonNull FrameLayout framelayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.framelayout = framelayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GameGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachment off makes root the item's own view. When
        // attachToParent is true, the view is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.game_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameGridItemBinding bind(@NonNull View rootView) {
        // Each failed check leaves i at the ID just tried. For example, a layout lacking textView
        // passes the first two lookups, and the message names the textView ID.
        int i = R.id.framelayout;
        FrameLayout framelayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.framelayout);
        if (framelayout != null) {
            i = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                i = R.id.textView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                if (textView != null) {
                    return new GameGridItemBinding((RelativeLayout) rootView, framelayout, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
