/*
 * Holds the four views of an expanded card row under a ConstraintLayout root. It has no inflate or
 * bind, so whoever creates it must find the views and pass them in; getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the expanded card row (layout 0x7f0b009b): a position title over the card's icon, name
 * and text.
 */
public final class ExpandedItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView caption;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView title;

    public ExpandedItemBinding(final ConstraintLayout root, final TextView caption, final ImageView icon, final TextView subtitle, final TextView title) {
        this.root = root;
        this.caption = caption;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
