/*
 * Inflates the one-card result layout and keeps its header, image and three texts as fields.
 * inflate builds the tree unattached, finds each child by id under the root, and wraps the header
 * in ButtonRowBinding. getRoot returns the tree's top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

/**
 * Binds the one-card result screen: header, the card's image, name and text, and the related
 * card's name.
 */
public final class FragmentResultOneCardBinding implements ViewBinding {
    public final View root;

    public final ButtonRowBinding header;

    public final ImageView cardImage;

    public final TextView nameText;

    public final TextView descriptionText;

    public final TextView invertedNameText;

    /**
     * Public, so a binding can also be assembled from views found elsewhere; the fields are stored
     * exactly as passed.
     */
    public FragmentResultOneCardBinding(final View root, final ButtonRowBinding header, final ImageView cardImage, final TextView nameText, final TextView descriptionText, final TextView invertedNameText) {
        this.root = root;
        this.header = header;
        this.cardImage = cardImage;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.invertedNameText = invertedNameText;
    }

    /**
     * container only supplies layout parameters, because attach is false; a child id missing from
     * the layout leaves its field without a view.
     */
    public static FragmentResultOneCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View view = layoutInflater.inflate(R.layout.fragment_result_one_card, viewGroup, false);
        return new FragmentResultOneCardBinding(view,
                ButtonRowBinding.bind(ViewBindings.findChildViewById(view, R.id.header)),
                ViewBindings.findChildViewById(view, R.id.cardImage),
                ViewBindings.findChildViewById(view, R.id.nameText),
                ViewBindings.findChildViewById(view, R.id.descriptionText),
                ViewBindings.findChildViewById(view, R.id.invertedNameText));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
