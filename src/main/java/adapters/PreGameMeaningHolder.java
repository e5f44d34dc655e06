package adapters;

import app.binding.DrawerBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import k0.U_2;

/**
 * Holder for a pre-game item row; the root must be a ConstraintLayout.
 */
public final class PreGameMeaningHolder extends U_2 {

    public final DrawerBinding binding;

    public PreGameMeaningHolder(final DrawerBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
