/*
 * Row holder for info cards: it keeps a DrawerBinding, casts its root to ConstraintLayout for the
 * item view, and exposes the binding to InfoAdapter.
 */
package adapters;

import app.binding.DrawerBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class InfoCardHolder extends RecyclerView.ViewHolder {

    public final DrawerBinding binding;

    public InfoCardHolder(final DrawerBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
