/*
 * Pairs a NestedScrollView with a RecyclerView, both handed in by the caller, and returns the
 * scroll view as the root; it does no inflation or lookup of its own.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class NestedListBinding implements ViewBinding {
    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public NestedListBinding(final NestedScrollView scrollView, final RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
