package app.binding;

import android.view.View;
import android.widget.ScrollView;

import binding.RootBinding;

/**
 * The ScrollView is the only view this binding holds, and getRoot returns it.
 */
public final class ScrollBinding implements RootBinding {
    public final ScrollView scrollView;

    public ScrollBinding(final ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
