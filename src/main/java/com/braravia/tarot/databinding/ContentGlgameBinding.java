/*
 * Binds a layout whose root is a ConstraintLayout with no child views exposed, so the holder
 * carries only that root. inflate builds R.layout.content_glgame, and bind wraps the resulting
 * view after a null check.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braravia.tarot.R;

public final class ContentGlgameBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ContentGlgameBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContentGlgameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentGlgameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_glgame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentGlgameBinding bind(@NonNull View rootView) {
        // With no children to look up, the only checks are this null test, which throws
        // NullPointerException with the message rootView, and the cast, which throws
        // ClassCastException for a root that is not a ConstraintLayout.
        if (rootView != null) {
            return new ContentGlgameBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
