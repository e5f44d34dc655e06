/*
 * Row holder keeping an ExpandedItemBinding whose root becomes the item view, so InfoAdapter can
 * fill its icon and three text fields.
 */
package adapters;

import app.binding.ExpandedItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandedInfoHolder extends RecyclerView.ViewHolder {

    public final ExpandedItemBinding binding;

    public ExpandedInfoHolder(final ExpandedItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
