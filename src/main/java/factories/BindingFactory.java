/*
 * Picks the view binding to inflate from the kind set at construction. Kind 20 gives the date
 * picker binding. Every other kind builds a NestedListBinding by hand from the nested_list layout.
 */
package factories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.binding.DatePickerBinding;
import app.binding.NestedListBinding;
import app.ui.ViewBindingFactory;

import com.braravia.tarot.R;

/**
 * Inflates the binding of a game screen: kind 20 the date screen, 22 a deck's card list.
 */
public final class BindingFactory implements ViewBindingFactory {
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object inflate(LayoutInflater inflater, ViewGroup container) {
        // Only 20 is tested; 22 and any other value take the list path below.
        if (kind == 20) {
            return DatePickerBinding.inflate(inflater, container);
        }
        // The view is inflated without attaching it, so the container only supplies layout
        // parameters and the caller adds the view.
        View view = inflater.inflate(R.layout.nested_list, container, false);
        // The layout's root must be a NestedScrollView or the cast throws, and findChildViewById
        // gives null if the recyclerView id isn't found.
        return new NestedListBinding((NestedScrollView) view, ViewBindings.findChildViewById(view, R.id.recyclerView));
    }
}
