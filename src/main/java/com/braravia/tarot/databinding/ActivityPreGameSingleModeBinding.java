/*
 * Binds the single-mode pre-game screen, whose root RelativeLayout holds a start Button, a
 * FrameLayout, an ImageView and two TextViews. inflate builds
 * R.layout.activity_pre_game_single_mode and passes its root to bind. bind resolves each child by
 * ID in a fixed order and either constructs the holder or throws, naming the first ID it could not
 * find.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class ActivityPreGameSingleModeBinding implements ViewBinding {
    @NonNull
    public final Button buttonPreGameStart;
    public final RelativeLayout rootView;
    @NonNull
    public final FrameLayout framelayout;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final RelativeLayout parentViewId;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;

    /**
     * Takes rootView and parentViewId separately, even though bind supplies the same
     * RelativeLayout for both.
     */
    public ActivityPreGameSingleModeBinding(RelativeLayout rootView, @NonNull Button buttonPreGameStart, @NonNull FrameLayout framelayout, @NonNull ImageView imageView2, @NonNull RelativeLayout parentViewId, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.buttonPreGameStart = buttonPreGameStart;
        this.framelayout = framelayout;
        this.imageView2 = imageView2;
        this.parentViewId = parentViewId;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPreGameSingleModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreGameSingleModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent so the layout parameters are correct, but defers attaching,
        // so root is the inflated view and not the parent. An attachToParent of true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_pre_game_single_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreGameSingleModeBinding bind(@NonNull View rootView) {
        // i is moved to each ID just before its lookup. When a nested check fails, control drops
        // to the throw with i still holding the ID that came back null.
        int i = R.id.buttonPreGameStart;
        Button buttonPreGameStart = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonPreGameStart);
        if (buttonPreGameStart != null) {
            i = R.id.framelayout;
            FrameLayout framelayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.framelayout);
            if (framelayout != null) {
                i = R.id.imageView2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
                if (imageView2 != null) {
                    // parentViewId is the root view itself, so it is obtained by a cast rather
                    // than a child lookup and needs no null check. A root that is not a
                    // RelativeLayout throws ClassCastException here.
                    RelativeLayout parentViewId = (RelativeLayout) rootView;
                    i = R.id.textView2;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView2);
                    if (textView2 != null) {
                        i = R.id.textView3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView3);
                        if (textView3 != null) {
                            return new ActivityPreGameSingleModeBinding((RelativeLayout) rootView, buttonPreGameStart, framelayout, imageView2, parentViewId, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
