/*
 * Binds one daily tarot result item: a LinearLayout root with a card ImageView and a name
 * TextView. inflate builds R.layout.dailytarotgame_result_item, and bind resolves both children by
 * ID. bind returns the holder only when each child is found and otherwise throws with the resource
 * name of the missing one.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class DailytarotgameResultItemBinding implements ViewBinding {
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView cardName;
    public final LinearLayout rootView;

    /**
     * Takes rootView first, unlike CouplegameResultItemBinding, which puts cardImage first.
     */
    public DailytarotgameResultItemBinding(LinearLayout rootView, @NonNull ImageView cardImage, @NonNull TextView cardName) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardName = cardName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DailytarotgameResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailytarotgameResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The manual addView that follows requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dailytarotgame_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailytarotgameResultItemBinding bind(@NonNull View rootView) {
        // Lookups run cardImage, then cardName. The root is cast to LinearLayout only after both
        // succeed, so a missing child is reported before any mismatch in the root's type.
        int i = R.id.cardImage;
        ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardImage);
        if (cardImage != null) {
            i = R.id.cardName;
            TextView cardName = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardName);
            if (cardName != null) {
                return new DailytarotgameResultItemBinding((LinearLayout) rootView, cardImage, cardName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
