/*
 * Binds the splash screen, exposing its ConstraintLayout root along with an enter Button, a
 * loading TextView, a logo ImageView and a ContentLoadingProgressBar. inflate creates
 * R.layout.activity_splash and delegates to bind. bind looks up the four children in order and
 * constructs the holder only if all are present; otherwise it throws with the resource name of the
 * first missing one.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final Button enterButton;
    @NonNull
    public final TextView loadingTextView;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    public final ConstraintLayout rootView;

    /**
     * Assigns fields without validation. Instances built through bind are the ones guaranteed to
     * have all four children non-null.
     */
    public ActivitySplashBinding(ConstraintLayout rootView, @NonNull Button enterButton, @NonNull TextView loadingTextView, @NonNull ImageView logo, @NonNull ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.enterButton = enterButton;
        this.loadingTextView = loadingTextView;
        this.logo = logo;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout parameters only. Attaching happens below, so the returned
        // binding wraps the inflated root, and an attachToParent of true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Setting i before each lookup lets the single throw report the right view. For example, a
        // layout without progressBar passes three checks and the error names the progressBar ID.
        int i = R.id.enterButton;
        Button enterButton = (Button) ViewBindings.findChildViewById(rootView, R.id.enterButton);
        if (enterButton != null) {
            i = R.id.loadingTextView;
            TextView loadingTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.loadingTextView);
            if (loadingTextView != null) {
                i = R.id.logo;
                ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
                if (logo != null) {
                    i = R.id.progressBar;
                    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                    if (progressBar != null) {
                        // The root is cast to ConstraintLayout, so a layout with a different root
                        // type raises ClassCastException here rather than the missing-view error.
                        return new ActivitySplashBinding((ConstraintLayout) rootView, enterButton, loadingTextView, logo, progressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
