/*
 * Runs when a ViewStub on the date result screen inflates. It checks the layout for two child
 * views, then stores a LayoutBinding on the fragment or throws.
 */
package ui.listeners;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braravia.tarot.ui.result.ResultDateFragment;

import app.binding.LayoutBinding;

public final class DateInflateListener implements ViewStub.OnInflateListener {
    
    public final ResultDateFragment fragment;
    
    public DateInflateListener(ResultDateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        ResultDateFragment fragment = this.fragment;
        // Both text views must exist in the inflated layout, otherwise the missing ID is reported
        int id = 2131231018;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, 2131231018);
        if (textView != null) {
            // id moves on before the second lookup so that the exception below names whichever
            // view was missing first.
            id = 2131231019;
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflated, 2131231019) != null) {
                // The binding keeps the first text view and the inflated root, which is cast to
                // ConstraintLayout.
                fragment.textBinding = new LayoutBinding(1, textView, (ConstraintLayout) inflated);
                return;
            }
        }
        // The numeric ID is turned into its full resource name so the message identifies the view.
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
