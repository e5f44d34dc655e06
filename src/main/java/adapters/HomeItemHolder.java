package adapters;

import app.binding.ButtonRowBinding;

import k0.U_2;

/**
 * Holder for a home row built from a button-row binding.
 */
public final class HomeItemHolder extends U_2 {

    public final ButtonRowBinding binding;

    public HomeItemHolder(final ButtonRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
