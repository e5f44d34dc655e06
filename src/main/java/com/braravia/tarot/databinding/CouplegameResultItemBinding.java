/*
 * Binds one couple-game result item: a LinearLayout root with a card ImageView and two TextViews
 * for the card's name and title. inflate builds R.layout.couplegame_result_item and optionally
 * attaches it. bind looks up the three children in order, constructs the holder only when all
 * exist, and otherwise throws with the first missing ID.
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

public final class CouplegameResultItemBinding implements ViewBinding {
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final TextView cardName;
    @NonNull
    public final TextView cardTitle;
    public final LinearLayout rootView;

    /**
     * Unlike the other bindings in this package, cardImage comes before rootView in the parameter
     * list, so positional callers must follow this order, as bind does.
     */
    public CouplegameResultItemBinding(@NonNull ImageView cardImage, LinearLayout rootView, @NonNull TextView cardName, @NonNull TextView cardTitle) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardName = cardName;
        this.cardTitle = cardTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CouplegameResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouplegameResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root LayoutParams suited to it while leaving attachment to
        // the check below, so the result wraps the item's own root. An attachToParent of true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.couplegame_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouplegameResultItemBinding bind(@NonNull View rootView) {
        // i follows the lookups. If cardName is missing, cardImage passes and the exception
        // reports the cardName ID.
        int i = R.id.cardImage;
        ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardImage);
        if (cardImage != null) {
            i = R.id.cardName;
            TextView cardName = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardName);
            if (cardName != null) {
                i = R.id.cardTitle;
                TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardTitle);
                if (cardTitle != null) {
                    return new CouplegameResultItemBinding(cardImage, (LinearLayout) rootView, cardName, cardTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
