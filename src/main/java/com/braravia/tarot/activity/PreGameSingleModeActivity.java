/*
 * Start screen for a game that is played in a single mode. It shows the game's name, its icon
 * cropped into a circle and a pre-game phrase, and the start button opens GameActivity with the
 * first allowed mode. The game comes from saved state or the "game" extra, and a VIEW deep link
 * then overrides it through handleIntent. A deep link that reaches a running instance re-runs that
 * mapping and rebuilds the screen. Bitmaps created here are recycled in onDestroy, and non-premium
 * users get the shared banner on resume.
 */
package com.braravia.tarot.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.braravia.tarot.R;
import com.braravia.tarot.ads.Banner;
import com.braravia.tarot.game.AngelsGame;
import com.braravia.tarot.game.CelticGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.game.EgiptianGame;
import com.braravia.tarot.game.GipsyGame;
import com.braravia.tarot.game.HealthGame;
import com.braravia.tarot.game.LoveGame;
import com.braravia.tarot.game.MarsellaGame;
import com.braravia.tarot.game.WorkGame;
import com.braravia.tarot.game.YesNoGame;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.manager.AdsManager;
import com.braravia.tarot.manager.BillingHelper;
import com.braravia.tarot.utils.EventUtils;

import java.util.Objects;

public class PreGameSingleModeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view and the cropped bitmap are kept as fields so onDestroy can free their pixel memory.
     */
    public ImageView imageView;
    public Bitmap thumbnail;
    public BaseGame game;

    // Picks the game from a deep link's last path segment
    public final void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        // Only a VIEW intent with a URI changes the game; any other intent leaves the saved or
        // extra game in place.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // requireNonNull throws if the URI has no path segment, so the link must have at least
            // one.
            switch (Objects.requireNonNull(data.getLastPathSegment())) {
                case "tarot-del-amor":
                    game = new LoveGame();
                    break;
                case "tarot-gitano":
                    game = new GipsyGame();
                    break;
                case "tarot-gratis":
                    game = new DailyCardGame();
                    break;
                case "tarot-de-marsella":
                    game = new MarsellaGame();
                    break;
                case "tarot-si-o-no":
                    game = new YesNoGame();
                    break;
                case "tarot-de-la-salud":
                    game = new HealthGame();
                    break;
                case "tarot-egipcio":
                    game = new EgiptianGame();
                    break;
                case "tarot-celta":
                    game = new CelticGame();
                    break;
                case "tarot-de-los-angeles":
                    game = new AngelsGame();
                    break;
                case "tarot-del-trabajo":
                    game = new WorkGame();
                    break;
                // An unknown segment still opens a game, the love reading, instead of leaving game
                // null.
                default:
                    game = new LoveGame();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getApplicationContext(), GameActivity.class);
        intent.putExtra("game", game);

        // Single-mode games use the first allowed mode, so allowedModes must not be empty.
        game.setGameMode(game.allowedModes.get(0));

        EventUtils.log(getApplicationContext(), game.openEvent, game.getGameMode());

        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_game_single_mode);

        // Change status bar color
        int colorId = R.color.action_bar_color;
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), colorId));

        // Set game
        if (savedInstanceState != null) {
            game = (BaseGame) savedInstanceState.getSerializable("game");
        } else {
            game = (BaseGame) getIntent().getSerializableExtra("game");
        }
        // The deep link runs after the extra and saved state, so a link's game replaces either of
        // them.
        handleIntent(getIntent());
        if (game == null) {
            // Returning here keeps the null game from being dereferenced below.
            onBackPressed();
            return;
        }

        TextView textView = findViewById(R.id.textView2);
        textView.setText(getString(game.getNameStringId()));

        imageView = findViewById(R.id.imageView2);
        imageView.setImageResource(game.getIconDrawableId());

        // Crop the icon into a circle
        Bitmap src = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // The square side is the shorter edge, e.g. a 300×200 icon gives 200, and extractThumbnail
        // center-crops it to 200×200.
        int cropSize = Math.min(src.getWidth(), src.getHeight());
        Bitmap tmp = ThumbnailUtils.extractThumbnail(src, cropSize, cropSize);

        Bitmap output = Bitmap.createBitmap(tmp.getWidth(),
                tmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, tmp.getWidth(), tmp.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        // The output starts fully transparent so the area outside the circle stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.RED);
        // The oval fills the square, which makes a circle; its color only serves as the mask and
        // never shows.
        canvas.drawOval(rectF, paint);

        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);

        // SRC_IN keeps the icon's pixels only where the circle was drawn and leaves the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect is used as source and destination, so the icon is copied 1:1 without
        // scaling.
        canvas.drawBitmap(tmp, rect, rect, paint);

        thumbnail = output;
        imageView.setImageBitmap(output);

        Button startButton = findViewById(R.id.buttonPreGameStart);
        // If the layout has no start button, the error is logged and the screen stays up with no
        // way to start.
        try {
            startButton.setOnClickListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        TextView phrase = findViewById(R.id.textView3);
        phrase.setText(getString(game.getPregamePhraseStringId()));
    }

    @Override
    public void onDestroy() {
        // Frees the bitmap the icon view holds before the activity goes away.
        if (imageView != null) {
            ((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
        }
        imageView = null;
        // The thumbnail field is recycled as well, then both references are dropped.
        if (thumbnail != null) {
            thumbnail.recycle();
        }
        thumbnail = null;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A deep link delivered to a running instance goes through the same mapping as in
        // onCreate; the screen is then built again for the new game.
        setIntent(intent);
        handleIntent(intent);
        recreate();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        game = (BaseGame) savedInstanceState.getSerializable("game");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unlike the mode list, this screen does not shift its layout above the banner.
        if (!BillingHelper.premium) {
            // Load banner
            if (AdsManager.bannerLoader.state.getValue() == Banner.State.LOADED) {
                showBanner();
            }
            AdsManager.bannerLoader.load(this);
        } else {
            hideBanner();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the game lets onCreate rebuild the same screen after recreation or recreate().
        outState.putSerializable("game", game);
    }
}
