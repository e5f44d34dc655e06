/*
 * Inflates the game table layout and keeps its title, its GameGLSurfaceView and its action button
 * next to the root ConstraintLayout. The three views are required and are looked up one after
 * another, each only once the previous one was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

import com.braravia.tarot.graphics.GameGLSurfaceView;

import androidx.viewbinding.ViewBinding;

public final class TarotGameBinding implements ViewBinding {
    public final Button actionButton;

    public final ConstraintLayout container;

    public final GameGLSurfaceView gameView;

    public final TextView title;

    public TarotGameBinding(final ConstraintLayout container, final TextView title, final GameGLSurfaceView gameView, final Button actionButton) {
        this.container = container;
        this.title = title;
        this.gameView = gameView;
        this.actionButton = actionButton;
    }

    /**
     * Inflates the table layout without attaching it; a missing view throws, naming its id.
     */
    public static TarotGameBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_tarot_game, viewGroup, false);
        // id is updated before each lookup so that, when one fails, it holds the resource of the
        // first view that was missing.
        int id = R.id.title;
        final TextView title = ViewBindings.findChildViewById(inflate, id);
        if (title != null) {
            id = R.id.gameView;
            final GameGLSurfaceView gameView = ViewBindings.findChildViewById(inflate, id);
            if (gameView != null) {
                id = R.id.actionButton;
                final Button actionButton = ViewBindings.findChildViewById(inflate, id);
                if (actionButton != null) {
                    return new TarotGameBinding((ConstraintLayout) inflate, title, gameView, actionButton);
                }
            }
        }
        // getResourceName turns the int id into its full resource name for the message; it throws
        // Resources.NotFoundException itself if the id is unknown.
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.container;
    }
}
