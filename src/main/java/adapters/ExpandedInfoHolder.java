package adapters;

import app.binding.ExpandedItemBinding;

import k0.U_2;

/**
 * Holder for an expanded info row with caption, subtitle and title.
 */
public final class ExpandedInfoHolder extends U_2 {

    public final ExpandedItemBinding binding;

    public ExpandedInfoHolder(final ExpandedItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
