/*
 * Inflates the card-meaning layout and resolves all its views in one private constructor, which
 * only inflate calls. The header is wrapped in ButtonRowBinding, and every other child is found by
 * id under the root. getRoot returns the scroll view at the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

/**
 * Binds one card's meaning: the header's two buttons, the card image, name and description, the
 * love, health and work sections and the new-selection button.
 */
public final class FragmentResultMeaningBinding implements ViewBinding {
    public final NestedScrollView root;
    public final ButtonRowBinding header;
    public final ImageView cardImage;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView loveTitle;
    public final TextView loveText;
    public final TextView healthTitle;
    public final TextView healthText;
    public final TextView workTitle;
    public final TextView workText;
    public final Button newSelectionButton;

    /**
     * The layout's top view must be a NestedScrollView; any other root type makes this cast throw
     * ClassCastException.
     */
    private FragmentResultMeaningBinding(View view) {
        root = (NestedScrollView) view;
        // The header is resolved first so the header's buttons are reachable through it, separate
        // from this screen's own views.
        header = ButtonRowBinding.bind(ViewBindings.findChildViewById(view, R.id.header));
        cardImage = ViewBindings.findChildViewById(view, R.id.cardImage);
        nameText = ViewBindings.findChildViewById(view, R.id.nameText);
        descriptionText = ViewBindings.findChildViewById(view, R.id.descriptionText);
        loveTitle = ViewBindings.findChildViewById(view, R.id.loveTitle);
        loveText = ViewBindings.findChildViewById(view, R.id.loveText);
        healthTitle = ViewBindings.findChildViewById(view, R.id.healthTitle);
        healthText = ViewBindings.findChildViewById(view, R.id.healthText);
        workTitle = ViewBindings.findChildViewById(view, R.id.workTitle);
        workText = ViewBindings.findChildViewById(view, R.id.workText);
        newSelectionButton = ViewBindings.findChildViewById(view, R.id.newSelectionButton);
    }

    public static FragmentResultMeaningBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // The tree is not attached to container; the caller adds the root itself.
        return new FragmentResultMeaningBinding(inflater.inflate(R.layout.fragment_result_meaning, container, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
