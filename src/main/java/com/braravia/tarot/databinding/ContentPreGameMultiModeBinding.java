/*
 * Binds the multi-mode pre-game content, whose ConstraintLayout root holds a ListView and a
 * RelativeLayout. inflate builds R.layout.content_pre_game_multi_mode and hands the root to bind.
 * bind resolves both children by ID and throws, naming the first one it cannot find.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class ContentPreGameMultiModeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final ListView listView;
    @NonNull
    public final RelativeLayout parentViewId;

    public ContentPreGameMultiModeBinding(ConstraintLayout rootView, @NonNull ListView listView, @NonNull RelativeLayout parentViewId) {
        this.rootView = rootView;
        this.listView = listView;
        this.parentViewId = parentViewId;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContentPreGameMultiModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPreGameMultiModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent's layout parameters but attaches by hand below, so an
        // attachToParent of true requires a non-null parent.
        View root = inflater.inflate(R.layout.content_pre_game_multi_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentPreGameMultiModeBinding bind(@NonNull View rootView) {
        int i = R.id.listView;
        ListView listView = (ListView) ViewBindings.findChildViewById(rootView, R.id.listView);
        if (listView != null) {
            // Unlike the single-mode screen, parentViewId here is a descendant found by lookup
            // rather than the root, so its absence is reported like any other missing view.
            i = R.id.parentViewId;
            RelativeLayout parentViewId = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.parentViewId);
            if (parentViewId != null) {
                return new ContentPreGameMultiModeBinding((ConstraintLayout) rootView, listView, parentViewId);
            }
        }
        // i holds R.id.listView or R.id.parentViewId, whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
