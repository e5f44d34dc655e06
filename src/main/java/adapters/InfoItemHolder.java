package adapters;

import app.binding.ButtonRowBinding;

import k0.U_2;

/**
 * Holder for a compact info row using a button-row binding.
 */
public final class InfoItemHolder extends U_2 {

    public final ButtonRowBinding binding;

    public InfoItemHolder(final ButtonRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
