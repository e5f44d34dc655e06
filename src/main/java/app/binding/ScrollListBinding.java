/*
 * Stores a NestedScrollView and a RecyclerView built elsewhere and exposes the scroll view as its
 * root, leaving the list reachable through its own field.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public ScrollListBinding(final NestedScrollView scrollView, final RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
