/*
 * Wraps one ScrollView supplied by the caller and returns that same view as the binding's root.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollBinding implements ViewBinding {
    public final ScrollView scrollView;

    public ScrollBinding(final ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
