/*
 * Inflates the single-game layout and keeps its icon, title, phrase and play button as fields.
 * inflate builds the tree without attaching it, casts the top view to ConstraintLayout and finds
 * each child by id. getRoot returns that layout for the caller to attach.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

/**
 * Binds the single-mode pre-game screen: the game's icon, name and phrase and the play button.
 */
public final class SingleGameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView phrase;
    public final Button playButton;

    /**
     * Public, so a binding can also be built from views found elsewhere; the fields are stored
     * exactly as passed.
     */
    public SingleGameBinding(ConstraintLayout root, ImageView icon, TextView title, TextView phrase, Button playButton) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.phrase = phrase;
        this.playButton = playButton;
    }

    public static SingleGameBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.single_game, container, false);
        // The layout's root must be a ConstraintLayout; another root type makes this cast throw
        // ClassCastException.
        return new SingleGameBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.icon),
                ViewBindings.findChildViewById(view, R.id.title),
                ViewBindings.findChildViewById(view, R.id.phrase),
                ViewBindings.findChildViewById(view, R.id.playButton));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
