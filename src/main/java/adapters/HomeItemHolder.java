/*
 * Row holder keeping a ButtonRowBinding whose root is the item view; ModeAdapter's type 1 binds
 * its icon and label through it.
 */
package adapters;

import app.binding.ButtonRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeItemHolder extends RecyclerView.ViewHolder {

    public final ButtonRowBinding binding;

    public HomeItemHolder(final ButtonRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
