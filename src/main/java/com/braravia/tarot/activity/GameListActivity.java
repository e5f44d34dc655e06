/*
 * Shows the launch screen: a grid of tiles backed by GameGridAdapter, with the splash screen
 * installed first and TarotApplication's game list built if it is still empty. A tap on a tile
 * labelled with one of four other app names logs an event and opens that app, or its store page
 * when the app is not installed. Any other tap starts a pre-game screen and passes the game at the
 * tapped position as the "game" extra. On resume, users without premium get a banner, and the grid
 * is lifted above it.
 */
package com.braravia.tarot.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.ads.AdSize;
import com.braravia.tarot.R;
import com.braravia.tarot.TarotApplication;
import com.braravia.tarot.ads.Banner;
import com.braravia.tarot.grid.GameGridAdapter;
import com.braravia.tarot.grid.GameGridViewHolder;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.utils.EventUtils;

public class GameListActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    /*****************************************************************************************************************
     * Properties
     *****************************************************************************************************************/
    public GridView gridView;


    /*****************************************************************************************************************
     * Methods
     *****************************************************************************************************************/
    @Override
    public void onBackPressed()
    {
        // Default back handling, then finish so this activity is closed as well.
        super.onBackPressed();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The androidx splash screen has to be installed before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Builds the shared game list only when it is missing or empty.
        if (TarotApplication.gameList == null || TarotApplication.gameList.size() == 0)
        {
            TarotApplication.initGames();
        }

        final int color = ContextCompat.getColor(getApplicationContext(), R.color.action_bar_color);
        getWindow().setStatusBarColor(color);

        gridView = (GridView)findViewById(R.id.gridView);
        GameGridAdapter adapter = new GameGridAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The tapped tile is recognised by the label in its view holder, compared with the four
        // app name strings, not by its position.
        final GameGridViewHolder holder = (GameGridViewHolder)view.getTag();
        final String appPackageName;
        final Intent intent;
        boolean appInstalled = true;

        holder.text.getText().toString();

        if (holder.text.getText().equals(getString(R.string.horocope_app_name)) ||
            holder.text.getText().equals(getString(R.string.oraculum_app_name)) ||
            holder.text.getText().equals(getString(R.string.numerology_app_name)) ||
            holder.text.getText().equals(getString(R.string.palmistry_app_name)))
        {
            if (holder.text.getText().equals(getString(R.string.horocope_app_name)))
            {
                EventUtils.log(getApplicationContext(), EventManager.EventType.OPEN_APP_HOROSCOPE);
                appPackageName = "com.braravia.horoscope";
            }
            else if (holder.text.getText().equals(getString(R.string.oraculum_app_name)))
            {
                EventUtils.log(getApplicationContext(), EventManager.EventType.OPEN_APP_ORACULUM);
                appPackageName = "com.braravia.oraculum";
            }
            else if (holder.text.getText().equals(getString(R.string.numerology_app_name)))
            {
                EventUtils.log(getApplicationContext(), EventManager.EventType.OPEN_APP_NUMEROLOGY);
                appPackageName = "com.braravia.numerology";
            }
            else
            {
                EventUtils.log(getApplicationContext(), EventManager.EventType.OPEN_APP_PALMISTRY);
                appPackageName = "com.braravia.palmistry";
            }

            try
            {
                // getApplicationInfo throws when the package is not installed; any exception here
                // counts as not installed.
                getPackageManager().getApplicationInfo(appPackageName, 0);
            }
            catch (Exception e)
            {
                appInstalled = false;
            }

            if (appInstalled)
            {
                try
                {
                    // The launch intent is null when the package has no launcher activity, and
                    // then nothing happens.
                    intent = getPackageManager().getLaunchIntentForPackage(appPackageName);
                    if (intent != null)
                    {
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(intent);
                    }
                }
                catch (Exception e)
                { e.printStackTrace(); }
            }
            else
            {
                try
                {
                    // Opens the store app's page; if no activity handles market: links, the Play
                    // Store web page for the same package is tried instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                }
                catch (ActivityNotFoundException e)
                {
                    try
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    catch (Exception e2)
                    { e2.printStackTrace(); }
                }
            }
        }
        else /* Open the selected game */
        {
            // Here the grid position is used as the index into the game list, so tile order has to
            // match it. Games with more than one allowed mode go to the multi-mode screen.
            if (TarotApplication.getGame(position).allowedModes.size() > 1)
            {
                intent = new Intent(this, PreGameMultiModeActivity.class);
            }
            else
            {
                intent = new Intent(this, PreGameSingleModeActivity.class);
            }

            intent.putExtra("game", TarotApplication.getGame(position));
            startActivity(intent);
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // Premium users never see the banner.
        if (!BillingHelper.premium)
        {
            if (AdsManager.bannerLoader.state.getValue() == Banner.State.LOADED)
            {
                showBanner();
                AdSize adSize = AdsManager.bannerLoader.adSize;
                // The bottom margin converts the banner height from dp to pixels with the system
                // density, so the last grid row is not covered. For example, a height of 50 at
                // density 2.75 gives 137.5, cast to 137 px.
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)gridView.getLayoutParams();
                lp.setMargins(0, 0, 0, (int)(adSize.height * displayMetrics.density));
                gridView.setLayoutParams(lp);
            }

            // load is called on every non-premium resume, whether or not a banner is already
            // showing.
            AdsManager.bannerLoader.load(this);
        }
        else
        {
            hideBanner();
        }
    }
}
