/*
 * Row holder for pre-game deck entries: it keeps a DrawerBinding, casts its root to
 * ConstraintLayout for the item view, and exposes the binding to ModeAdapter.
 */
package adapters;

import app.binding.DrawerBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PreGameMeaningHolder extends RecyclerView.ViewHolder {

    public final DrawerBinding binding;

    public PreGameMeaningHolder(final DrawerBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
