package adapters;

import app.binding.DrawerBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import k0.U_2;

/**
 * Holder for a game-mode row; the root must be a ConstraintLayout.
 */
public final class GameModeHolder extends U_2 {

    public final DrawerBinding binding;

    public GameModeHolder(final DrawerBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
