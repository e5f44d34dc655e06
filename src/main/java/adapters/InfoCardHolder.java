package adapters;

import app.binding.DrawerBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import k0.U_2;

/**
 * Holder for an info card row; the root must be a ConstraintLayout.
 */
public final class InfoCardHolder extends U_2 {

    public final DrawerBinding binding;

    public InfoCardHolder(final DrawerBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
