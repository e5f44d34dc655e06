/*
 * Base fragment that builds its view from a binding returned by the injected factory and offers
 * shared helpers that act through the host activity. The navigation helpers use the NavController
 * found from this fragment's view, so they need that view to exist; all of them except navigateUp
 * log and swallow IllegalArgumentException. The title helpers write to the host's action bar after
 * casting the host to MainActivity. The two dialog helpers build cancel/OK dialogs whose positive
 * buttons hand off to MarketOrEmailClickListener.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.WeeklyGame;
import com.braravia.tarot.manager.BillingHelper;

import java.util.Objects;

import ui.listeners.CardListFragment;

/**
 * Subclasses pass a factory that inflates their layout. binding is non-null only between
 * onCreateView and onDestroyView().
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {

    /**
     * Called once per onCreateView, so a recreated view gets a new binding that replaces the
     * previous one.
     */
    public final ViewBindingFactory bindingFactory;
    public B binding;

    public BaseBindingFragment(ViewBindingFactory factory) {
        bindingFactory = factory;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only while BillingHelper.premium is set. requireActivity() must then return a
        // MainActivity, or the cast throws ClassCastException. One drawer menu item is hidden.
        if (BillingHelper.premium) {
            ((MainActivity) requireActivity()).resetContainerMargins();
            NavigationView nav = (NavigationView) ((MainActivity) requireActivity()).binding.header;
            MenuItem billingMenu = nav.getMenu().findItem(2131231119);
            billingMenu.setVisible(false);
        }
    }

    public final void navigateHome() {
        try {
            // The destination is fixed here. If the current graph cannot reach it, the nav
            // controller throws IllegalArgumentException, which is logged at verbose level, and
            // the call returns without navigating.
            Navigation.findNavController(requireView()).navigate(2131230799, null, null);
        } catch (IllegalArgumentException ex) {
            Log.v("MainActivity", "navigate: " + ex.getMessage());
        }
    }

    public final void navigate(int destinationId, Bundle args) {
        try {
            // Same handling as navigateHome, but for a destination and arguments chosen by the
            // caller.
            Navigation.findNavController(requireView()).navigate(destinationId, args, null);
        } catch (IllegalArgumentException ex) {
            Log.v("MainActivity", "navigate: " + ex.getMessage());
        }
    }

    public final void setTitleForGame(BaseGame game) {
        // Weekly games take their title from the mode index: 1, 2 and 3 each map to their own
        // string, and any other value, such as 0 or 4, falls to the default title. All other games
        // use their own name resource.
        if (game instanceof WeeklyGame) {
            int gameMode = game.getGameModeIndex();
            switch (gameMode) {
                case 1:
                    setTitle(2131886914);
                    return;
                case 2:
                    setTitle(2131886913);
                    return;
                case 3:
                    setTitle(2131886915);
                    return;
                default:
                    setTitle(2131886916);
                    return;
            }
        }
        setTitle(game.getNameStringId());
    }

    public final void setTitle(int title) {
        // The cast throws ClassCastException under any host other than MainActivity, and
        // requireNonNull throws NullPointerException if that activity has no support action bar.
        ActionBar supportActionBar = ((MainActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(title);
    }

    public final void showFeedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(2131887235);
        builder.setMessage(2131887234);
        String cancelText = getString(2131887197);
        // Action 0 does nothing in its own click handler, and the dialog button still closes the
        // dialog.
        DismissClickListener negativeListener = new DismissClickListener(0);
        builder.setNegativeButton(cancelText, negativeListener);
        String okText = getString(2131887939);
        // Action 1 takes the listener's e-mail branch. The cast requires the concrete fragment to
        // be a CardListFragment, or it throws ClassCastException.
        MarketOrEmailClickListener feedbackListener = new MarketOrEmailClickListener((CardListFragment) this, 1);
        builder.setPositiveButton(okText, feedbackListener);
        builder.create().show();
    }

    public final void navigateUp() {
        // Unlike the other navigate helpers this is not wrapped in try, and the boolean result of
        // navigateUp is discarded.
        Navigation.findNavController(requireView()).navigateUp();
    }

    public final void navigateWithOptions(int destinationId, Bundle args, NavOptions navOptions) {
        try {
            Navigation.findNavController(requireView()).navigate(destinationId, args, navOptions);
        } catch (IllegalArgumentException ex) {
            Log.v("MainActivity", "navigate: " + ex.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Any failure, including a result that is not a ViewBinding, is rethrown wrapped in
            // a RuntimeException.
            Object viewBinding = bindingFactory.inflate(inflater, container);
            binding = (B) viewBinding;
            // The binding's root view becomes this fragment's view.
            return binding.getRoot();
        } catch (Exception e) {
            throw new RuntimeException("Error inflating ViewBinding", e);
        }
    }

    public final void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(2131887237);
        builder.setMessage(2131887236);
        String cancelText = getString(2131887197);
        DismissClickListener negativeListener = new DismissClickListener(0);
        builder.setNegativeButton(cancelText, negativeListener);
        String okText = getString(2131887939);
        // Action 0 takes the listener's store-page branch.
        MarketOrEmailClickListener rateListener = new MarketOrEmailClickListener((CardListFragment) this, 0);
        builder.setPositiveButton(okText, rateListener);
        builder.create().show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the binding's views are not kept after the view is destroyed; any
        // access after this sees null until the next onCreateView.
        binding = null;
    }
}
