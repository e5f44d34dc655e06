/*
 * Binds an already inflated toolbar row: bind checks six children in a fixed order, five image
 * buttons and one TextView, and wraps the root ConstraintLayout with the five buttons. Each lookup
 * runs only when the previous one succeeded, so the first absent child ends the chain and is
 * reported in a NullPointerException. The TextView, fourth in the chain, must be present but is
 * not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    /**
     * The buttons are stored in lookup order: first to third are found before the TextView, fourth
     * and fifth after it; the field declarations are not in that order.
     */
    public final ImageButton firstButton;

    public final ImageButton fifthButton;

    public final ImageButton fourthButton;

    public final ImageButton secondButton;

    public final ConstraintLayout root;

    public final ImageButton thirdButton;

    public ToolbarBinding(
        final ConstraintLayout root,
        final ImageButton firstButton,
        final ImageButton secondButton,
        final ImageButton thirdButton,
        final ImageButton fourthButton,
        final ImageButton fifthButton
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    public static ToolbarBinding bind(final View view) {
        // id of the view looked up last, named in the error if it is missing
        int id = 0x7f08020f;
        final ImageButton imageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 0x7f08020f);
        if (imageButton != null) {
            id = 0x7f080210;
            final ImageButton imageButton2 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 0x7f080210);
            if (imageButton2 != null) {
                id = 0x7f080211;
                final ImageButton imageButton3 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 0x7f080211);
                if (imageButton3 != null) {
                    id = 0x7f080212;
                    // Checked for presence only; a null here skips the last two buttons and
                    // reports this id.
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 0x7f080212) != null) {
                        id = 0x7f080213;
                        final ImageButton imageButton4 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 0x7f080213);
                        if (imageButton4 != null) {
                            id = 0x7f080214;
                            final ImageButton imageButton5 = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 0x7f080214);
                            if (imageButton5 != null) {
                                // The root cast throws ClassCastException when view is not a
                                // ConstraintLayout, even after every child was found.
                                return new ToolbarBinding(
                                    (ConstraintLayout) view,
                                    imageButton,
                                    imageButton2,
                                    imageButton3,
                                    imageButton4,
                                    imageButton5
                                );
                            }
                        }
                    }
                }
            }
        }
        // Resolving the name needs view's Resources; an id that is not a resource makes
        // getResourceName throw Resources.NotFoundException instead of the NullPointerException
        // below.
        final String resourceName = view.getResources().getResourceName(id);
        final StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
