package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braravia.tarot.graphics.GameGLSurfaceView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the ConstraintLayout container. The title, GL surface and button are held
 * separately for direct access.
 */
public final class TarotGameBinding implements ViewBinding {
    public final Button actionButton;

    public final ConstraintLayout container;

    public final GameGLSurfaceView gameView;

    public final TextView title;

    /**
     * The parameter order differs from the field order, so callers must pass the container first
     * and the button last.
     */
    public TarotGameBinding(final ConstraintLayout container, final TextView title, final GameGLSurfaceView gameView, final Button actionButton) {
        this.container = container;
        this.title = title;
        this.gameView = gameView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.container;
    }
}
