/*
 * Keeps a caller-supplied NestedScrollView and RecyclerView side by side; getRoot answers with the
 * scroll view, and the constructor stores both references as given.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class NestedRecyclerBinding implements ViewBinding {
    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public NestedRecyclerBinding(final NestedScrollView scrollView, final RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
