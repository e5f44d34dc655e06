/*
 * Row holder keeping a ButtonRowBinding whose root is the item view; InfoAdapter's type 0 binds
 * the icon and title through it.
 */
package adapters;

import app.binding.ButtonRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class InfoItemHolder extends RecyclerView.ViewHolder {

    public final ButtonRowBinding binding;

    public InfoItemHolder(final ButtonRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
