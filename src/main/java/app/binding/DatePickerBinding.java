/*
 * Inflates the date picker layout and wraps its root ConstraintLayout together with the DatePicker
 * and the confirm Button. inflate looks up a TextView, the DatePicker and the Button in that
 * order, and the first absent one ends the search and becomes a NullPointerException naming its
 * resource. The TextView must exist but is not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DatePickerBinding implements ViewBinding {
    public final Button confirmButton;

    public final DatePicker datePicker;

    public final ConstraintLayout root;

    public DatePickerBinding(final ConstraintLayout root, final DatePicker datePicker, final Button confirmButton) {
        this.root = root;
        this.datePicker = datePicker;
        this.confirmButton = confirmButton;
    }

    public static DatePickerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so the view is not added to viewGroup; the caller adds it, and
        // viewGroup, when given, only supplies the root's layout parameters.
        final View inflate = layoutInflater.inflate(0x7f0b0036, viewGroup, false);
        // id of the view looked up last, named in the error if it is missing
        int id = 0x7f08009b;
        final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 0x7f08009b);
        if (textView != null) {
            id = 0x7f0800be;
            final DatePicker datePicker = (DatePicker) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 0x7f0800be);
            if (datePicker != null) {
                id = 0x7f08021a;
                final Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 0x7f08021a);
                if (button != null) {
                    // Casting the root throws ClassCastException if the layout's top view is not a
                    // ConstraintLayout.
                    return new DatePickerBinding(
                        (ConstraintLayout) inflate,
                        datePicker,
                        button
                    );
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        final StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
