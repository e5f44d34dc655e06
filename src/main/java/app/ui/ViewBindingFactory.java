package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The returned object must be a ViewBinding, or view creation fails.
 */
public interface ViewBindingFactory {
    Object inflate(LayoutInflater inflater, ViewGroup container);
}
