/*
 * Binds an already inflated row layout: bind takes its root view, looks up three required children
 * in a fixed order and builds a binding holding the root, the first image button and the second
 * image button. A missing child stops the chain at once and turns into a NullPointerException that
 * names the absent id, so callers get either a complete binding or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    public final ImageView firstButton;

    /**
     * Set from the constructor's type argument; bind always passes 2, and getRoot gives the same
     * root whatever its value.
     */
    public final int kind;

    public final ConstraintLayout root;

    public final View secondView;

    public ButtonRowBinding(final ConstraintLayout root, final ImageView firstButton, final View secondView, final int type) {
        this.kind = type;
        this.root = root;
        this.firstButton = firstButton;
        this.secondView = secondView;
    }

    public static ButtonRowBinding bind(final View view) {
        // id of the view looked up last, named in the error if it is missing
        int id = 0x7f0801a4;
        final ImageButton imageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 0x7f0801a4);
        if (imageButton != null) {
            id = 0x7f0801e4;
            // The TextView only has to exist; its reference is not kept in the binding.
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 0x7f0801e4) != null) {
                id = 0x7f080297;
                final ImageButton imageButton2 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 0x7f080297);
                if (imageButton2 != null) {
                    return new ButtonRowBinding(
                        (ConstraintLayout) view,
                        imageButton,
                        imageButton2,
                        2
                    );
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        final StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
