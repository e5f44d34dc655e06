/*
 * Builds the home screen from three two-column grids: daily readings, the stacked tarot games, and
 * a set of extra tiles. Each grid gets a ModeAdapter whose host is a HomeClickTarget built with
 * this fragment and the grid's index 0, 1 or 2. The public methods turn a chosen tile into an
 * action. openGame passes the game under the "game" argument key to one of two pre-game
 * destinations. handleItemWithoutGame navigates to nav_meaning. openAppOrStore launches an
 * installed package or opens its store listing.
 */
package com.braravia.tarot.ui.home;

import adapters.ModeAdapter;

import binding.HomeBinding;

import items.HomeItem;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseBindingFragment;

import com.braravia.tarot.manager.AppCallbacks;
import com.braravia.tarot.R;
import com.braravia.tarot.game.AngelsGame;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.BirthCardGame;
import com.braravia.tarot.game.CelticGame;
import com.braravia.tarot.game.CoupleGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.EgiptianGame;
import com.braravia.tarot.game.GipsyGame;
import com.braravia.tarot.game.HealthGame;
import com.braravia.tarot.game.LoveGame;
import com.braravia.tarot.game.MarsellaGame;
import com.braravia.tarot.game.WeeklyGame;
import com.braravia.tarot.game.WorkGame;
import com.braravia.tarot.game.YesNoGame;

import home.HomeClickTarget;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeFragment extends BaseBindingFragment<HomeBinding> {
    public HomeFragment() {
        super(new AppCallbacks(16));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Four tiles wrap a game object; the last tile is built from two ints and carries no game.
        final ArrayList<HomeItem> dailyList = new ArrayList<>(Arrays.asList(
                new HomeItem(new DailyTarotGame()),
                new HomeItem(new DailyCardGame()),
                new HomeItem(new BirthCardGame()),
                new HomeItem(new WeeklyGame()),
                new HomeItem(2131165537, 2131886172)
        ));
        // With five tiles and two columns (see setupRecycler), this grid lays out as rows of 2, 2
        // and 1.
        setupRecycler(binding.dailyRecycler, dailyList, new HomeClickTarget(this, 0));

        final ArrayList<HomeItem> stackedGamesList = new ArrayList<>(Arrays.asList(
                new HomeItem(new MarsellaGame()),
                new HomeItem(new YesNoGame()),
                new HomeItem(new LoveGame()),
                new HomeItem(new CoupleGame()),
                new HomeItem(new HealthGame()),
                new HomeItem(new WorkGame()),
                new HomeItem(new CelticGame()),
                new HomeItem(new EgiptianGame()),
                new HomeItem(new GipsyGame()),
                new HomeItem(new AngelsGame())
        ));
        setupRecycler(binding.gamesRecycler, stackedGamesList, new HomeClickTarget(this, 1));

        // These use the same two-int form as the last daily tile; none of these four wraps a game.
        final ArrayList<HomeItem> appsList = new ArrayList<>(Arrays.asList(
            new HomeItem(2131165526, 2131887060),
            new HomeItem(2131165528, 2131887214),
            new HomeItem(2131165527, 2131887205),
            new HomeItem(2131165529, 2131887215)
        ));

        setupRecycler(binding.extrasRecycler, appsList, new HomeClickTarget(this, 2));
    }

    /**
     * Every grid on this screen goes through here, so all three share adapter mode argument 1 and
     * a two-column layout. requireContext throws if the fragment has no context, so this must run
     * while the fragment is attached, as it does from onViewCreated.
     */
    public final void setupRecycler(RecyclerView recycler, ArrayList<HomeItem> list, HomeClickTarget listener) {
        final Context context;
        final ModeAdapter adapter;

        context = requireContext();

        adapter = new ModeAdapter(context, list, 1);
        // The click target is set on the adapter after construction and before the adapter is
        // attached below.
        adapter.host = listener;

        recycler.setLayoutManager(new GridLayoutManager(context, 2));
        recycler.setAdapter(adapter);
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is not installed, and that
     * exception is what switches to the store path.
     */
    public final void openAppOrStore(String packageName) {
        final Context context = requireContext();
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            // Launch the app
            Intent launchIntent = requireActivity().getPackageManager().getLaunchIntentForPackage(packageName);

            // getLaunchIntentForPackage returns null for a package with no launchable activity; in
            // that case the method does nothing even though the app is installed.
            if (launchIntent != null) {
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(launchIntent);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // If no app handles market: links, ActivityNotFoundException falls back to the same
            // Google Play listing over https.
            try {
                // Launch Google Play to install the app
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }

    /**
     * The "game" key is the one PreGameMultiFragment and PreGameSingleFragment read from their
     * arguments, and BaseGame is stored as a Serializable.
     */
    public final void openGame(BaseGame game) {
        final Bundle args;
        args = new Bundle();
        args.putSerializable("game", game);

        // Only more than one allowed mode picks the deck screen. For example, 3 modes go to
        // nav_pregame_deck, while 1 mode, or 0, goes to nav_pregame_single.
        if (game.allowedModes.size() > 1)
            navigate(R.id.nav_pregame_deck, args);
        else
            navigate(R.id.nav_pregame_single, args);
    }

    /**
     * The tile with no game opens the card meanings' deck list.
     */
    public final void handleItemWithoutGame() {
        // No arguments are passed, so the destination receives a null Bundle.
        navigate(R.id.nav_meaning, null);
    }


}
