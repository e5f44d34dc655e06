/*
 * Holds one view and the root it sits in, with kind choosing which container type the root is read
 * back as.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding {
    public final int kind;

    public final ViewGroup root;

    public final View view;

    public LayoutBinding(final int kind, final View view, final ViewGroup root) {
        this.kind = kind;
        this.root = root;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        // kind 0 is rooted in a CoordinatorLayout, the others in a ConstraintLayout
        switch (this.kind) {
            // Any kind other than 0, including negatives, casts root to ConstraintLayout, so a
            // mismatched root throws ClassCastException here.
            default:
                return (ConstraintLayout) this.root;
            case 0:
                return (CoordinatorLayout) this.root;
        }
    }
}
