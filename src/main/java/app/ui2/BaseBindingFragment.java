package app.ui2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import alert.AlertParams;

import app.navigation.NavOptions;

import bindings.LayoutBinding;

import com.google.android.material.navigation.NavigationView;
import com.braravia.tarot.activity.MainActivity;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.WeeklyGame;
import com.braravia.tarot.manager.BillingHelper;

import dialogs.DialogBuilder;

import java.util.Objects;

import kotlin.reflect.w_2;

import support.TitleBar;

import ui.listeners.CardListFragment;

/**
 * Subclasses pass a factory that inflates their layout. binding is non-null only between
 * onCreateView and x().
 */
public abstract class BaseBindingFragment extends Fragment {

    public final ViewBindingFactory bindingFactory;
    public LayoutBinding binding;

    public BaseBindingFragment(ViewBindingFactory factory) {
        bindingFactory = factory;
    }

    @Override
    public void C() {
        Z = true;
        // Runs only while BillingHelper.connectionFlag is set. J() must then return a
        // MainActivity, or the cast throws ClassCastException. One drawer menu item is hidden.
        if (BillingHelper.connectionFlag) {
            ((MainActivity) J()).resetContainerMargins();
            NavigationView nav = (NavigationView) ((MainActivity) J()).binding.navigationView;
            MenuItem billingMenu = nav.getMenu().findItem(2131231119);
            billingMenu.setVisible(false);
        }
    }

    public final void navigateHome() {
        try {
            // An unknown or unreachable destination throws IllegalArgumentException. It is logged
            // at verbose level and the call does nothing.
            w_2.h(L()).navigate(2131230799, null, null);
        } catch (IllegalArgumentException ex) {
            Log.v("MainActivity", "navigate: " + ex.getMessage());
        }
    }

    public final void navigate(int destinationId, Bundle args) {
        try {
            w_2.h(L()).navigate(destinationId, args, null);
        } catch (IllegalArgumentException ex) {
            Log.v("MainActivity", "navigate: " + ex.getMessage());
        }
    }

    public final void setTitleForGame(BaseGame game) {
        if (game instanceof WeeklyGame) {
            // Weekly games get one of four titles by mode: modes 1, 2 and 3 each have their own,
            // and any other mode gets the fourth.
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
        // Every game that is not weekly uses its own name string.
        setTitle(game.getNameStringId());
    }

    public final void setTitle(int title) {
        TitleBar supportActionBar = ((MainActivity) J()).getTitleBar();
        // Throws NullPointerException at once when there is no title bar.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(title);
    }

    public final void showFeedbackDialog() {
        DialogBuilder builder = new DialogBuilder(K());
        AlertParams params = (AlertParams) builder.params;
        params.title = params.context.getText(2131887235);
        params.message = params.context.getText(2131887234);
        String cancelText = getString(2131887197);
        DismissClickListener negativeListener = new DismissClickListener(0);
        params.negativeButtonText = cancelText;
        params.negativeButtonListener = negativeListener;
        String okText = getString(2131887939);
        // This fragment must be a CardListFragment, or the cast throws. Action 1 makes the
        // positive button compose the feedback e-mail.
        MarketOrEmailClickListener feedbackListener = new MarketOrEmailClickListener((CardListFragment) this, 1);
        params.positiveButtonText = okText;
        params.positiveButtonListener = feedbackListener;
        builder.create().show();
    }

    public final void navigateUp() {
        // Unlike the navigate methods, failures here are not caught.
        w_2.h(L()).navigateUp();
    }

    public final void navigateWithOptions(int destinationId, Bundle args, NavOptions navOptions) {
        try {
            w_2.h(L()).navigate(destinationId, args, navOptions);
        } catch (IllegalArgumentException ex) {
            Log.v("MainActivity", "navigate: " + ex.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Any failure, including a result that is not a LayoutBinding, is rethrown wrapped in
            // a RuntimeException.
            Object viewBinding = bindingFactory.inflate(inflater, container);
            binding = (LayoutBinding) viewBinding;
            return binding.getRoot();
        } catch (Exception e) {
            throw new RuntimeException("Error inflating ViewBinding", e);
        }
    }

    public final void showRateDialog() {
        DialogBuilder builder = new DialogBuilder(K());
        AlertParams params = (AlertParams) builder.params;
        params.title = params.context.getText(2131887237);
        params.message = params.context.getText(2131887236);
        String cancelText = getString(2131887197);
        DismissClickListener negativeListener = new DismissClickListener(0);
        params.negativeButtonText = cancelText;
        params.negativeButtonListener = negativeListener;
        String okText = getString(2131887939);
        // Action 0 makes the positive button open the store page.
        MarketOrEmailClickListener rateListener = new MarketOrEmailClickListener((CardListFragment) this, 0);
        params.positiveButtonText = okText;
        params.positiveButtonListener = rateListener;
        builder.create().show();
    }

    @Override
    public final void x() {
        Z = true;
        // Releases the binding. It stays null until onCreateView runs again, so it must not be
        // used in between.
        binding = null;
    }
}
