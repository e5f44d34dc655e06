/*
 * Covers MainActivity's home lists, tile and drawer navigation, the store links and the first-run
 * reminder setup under Robolectric. Each test launches a fresh activity and idles the main looper.
 * Taps lay the list out at phone width and close any interstitial, so the tile's destination is
 * reached. Navigation is checked through the nav controller's current destination and the "game"
 * argument of its back-stack entry.
 */
package com.braravia.tarot.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.tarot.R;
import com.braravia.tarot.game.CoupleGame;
import com.braravia.tarot.game.LoveGame;
import com.braravia.tarot.game.WeeklyGame;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume, and idling then runs
        // anything it posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
    }

    private void tap(MainActivity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // An exact 1080 width and an unspecified height lay every row out, so the requested
        // position has a view holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a loaded interstitial is shown first; the tile opens when it is closed
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsHomeWithItsThreeLists() {
        MainActivity activity = launch();
        assertEquals(R.id.nav_home_fragment, nav(activity).getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.dailyRecycler)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.gamesRecycler)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.extrasRecycler)).getAdapter().getItemCount());
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Channel "101" is the one the daily reminder posts on, and "201" is the one the weekly
        // settings button opens.
        assertNotNull(notifications.getNotificationChannel("101"));
        assertNotNull(notifications.getNotificationChannel("201"));
    }

    @Test
    public void gameTilesOpenTheirPreGameScreenWithTheGame() {
        MainActivity activity = launch();
        tap(activity, R.id.gamesRecycler, 2);
        assertEquals(R.id.nav_pregame_deck, nav(activity).getCurrentDestination().getId());
        // The game travels in the destination's arguments under "game", the key
        // SavedStateCompat.getGame reads.
        assertTrue(nav(activity).getCurrentBackStackEntry().getArguments().getSerializable("game") instanceof LoveGame);
        nav(activity).popBackStack();
        // Idling after the pop lets home's lists come back before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, R.id.gamesRecycler, 3);
        assertEquals(R.id.nav_pregame_single, nav(activity).getCurrentDestination().getId());
        assertTrue(nav(activity).getCurrentBackStackEntry().getArguments().getSerializable("game") instanceof CoupleGame);
    }

    @Test
    public void appTileOfAMissingAppOpensItsStorePage() {
        MainActivity activity = launch();
        // The first extras tile names an app that is not installed, so the tap starts a view
        // intent for its store page.
        tap(activity, R.id.extrasRecycler, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.horoscope", intent.getDataString());
    }

    @Test
    public void firstRunStoresAndSchedulesBothRemindersOnce() {
        Context context = RuntimeEnvironment.getApplication();
        launch();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // is_first_run defaults to true when absent, so reading false shows the launch wrote it.
        assertFalse(prefs.getBoolean("is_first_run", true));
        assertEquals("09:00", prefs.getString("daily_tarot_time", ""));
        assertEquals("08:00", prefs.getString("weekly_tarot_time", ""));
        // Exactly two alarms, one per receiver, since each reminder uses a single PendingIntent.
        assertEquals(2, shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }

    @Test
    public void drawerItemsNavigateOrOpenTheStoreAndCloseTheDrawer() {
        MainActivity activity = launch();
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // Drawer items are handled by calling onNavigationItemSelected directly, without opening
        // the drawer.
        activity.onNavigationItemSelected(navView.getMenu().findItem(R.id.nav_weekly));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_pregame_deck, nav(activity).getCurrentDestination().getId());
        assertTrue(nav(activity).getCurrentBackStackEntry().getArguments().getSerializable("game") instanceof WeeklyGame);
        activity.onNavigationItemSelected(navView.getMenu().findItem(R.id.nav_home));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_home_fragment, nav(activity).getCurrentDestination().getId());
        activity.onNavigationItemSelected(navView.getMenu().findItem(R.id.nav_rate_app));
        // The rate item starts a store view intent for the app itself, and afterwards the drawer
        // is closed.
        assertEquals("market://details?id=com.braravia.tarot", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.getDrawerLayout().isOpen());
    }
}
