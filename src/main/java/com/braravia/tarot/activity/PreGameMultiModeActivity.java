/*
 * Shows the modes a game allows as a list and starts the game screen with the mode the user picks.
 * The game arrives as a serialized "game" extra, or from saved state after recreation, and is
 * written back to the bundle in onSaveInstanceState. Without a game the screen backs out to
 * GameListActivity at once. A tap sets the game's mode, logs the open event and hands the game to
 * GameActivity before this screen finishes. For non-premium users, onResume shows an already
 * loaded banner, lifts the list above it by the banner height and asks for another banner.
 */
package com.braravia.tarot.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdSize;
import com.braravia.tarot.R;
import com.braravia.tarot.ads.Banner;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.gamemode.GameModeAdapter;
import com.braravia.tarot.gamemode.GameModeViewHolder;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.utils.EventUtils;

public class PreGameMultiModeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public ListView gameModeList;
    public BaseGame game;

    @Override
    public void onBackPressed() {
        // Back always goes to GameListActivity rather than the previous screen, whatever started
        // this one.
        Intent intent = new Intent(this, GameListActivity.class);
        // CLEAR_TASK with the new intent wipes the whole task, so the game list becomes the only
        // screen left.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pre_game);

        // Change status bar color
        int colorId = R.color.action_bar_color;
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), colorId));

        // Set game
        if (savedInstanceState != null) {
            // After recreation the bundle holds the game, including any mode set before the save.
            game = (BaseGame) savedInstanceState.getSerializable("game");
        } else {
            game = (BaseGame) getIntent().getSerializableExtra("game");
        }
        // The return matters: without it the code below would dereference a null game after
        // finishing.
        if (game == null) {
            onBackPressed();
            return;
        }
        setTitle(getString(game.getNameStringId()));

        // Set adapter
        gameModeList = findViewById(R.id.listView);
        GameModeAdapter gameModeAdapter = new GameModeAdapter(this, game);
        gameModeList.setAdapter(gameModeAdapter);
        gameModeList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        GameModeViewHolder gameModeViewHolder = (GameModeViewHolder) view.getTag();
        gameModeViewHolder.nameTextView.getText().toString();

        // The row position indexes allowedModes directly, so the adapter rows are assumed to
        // follow that list's order.
        game.setGameMode(game.allowedModes.get(position));

        EventUtils.log(getApplicationContext(), game.openEvent, game.getGameMode());

        Intent intent = new Intent(this, GameActivity.class);
        // The mode is set before the game goes into the intent so GameActivity receives the chosen
        // mode.
        intent.putExtra("game", game);
        startActivity(intent);
        // Finishing removes this chooser, so back from the game does not return here.
        finish();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        game = (BaseGame) savedInstanceState.getSerializable("game");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!BillingHelper.premium) {
            // Load banner
            if (AdsManager.bannerLoader.state.getValue() == Banner.State.LOADED) {
                showBanner();

                AdSize adSize = AdsManager.bannerLoader.adSize;
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) gameModeList.getLayoutParams();
                // The ad height is in dp and the margin needs pixels, e.g. a 50 dp banner at
                // density 2.0 gives a 100 px bottom margin so the last rows are not covered.
                marginLayoutParams.setMargins(0, 0, 0, (int) (adSize.height * displayMetrics.density));
                gameModeList.setLayoutParams(marginLayoutParams);
            }
            // A banner is requested on every resume for non-premium users, even right after one
            // was shown.
            AdsManager.bannerLoader.load(this);
        } else {
            hideBanner();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The game is saved with its current mode so recreation does not lose the selection.
        outState.putSerializable("game", game);
    }
}
