package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.RootBinding;

/**
 * getRoot returns the NestedScrollView, and the RecyclerView is exposed as its own field.
 */
public final class ScrollListBinding implements RootBinding {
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
