/*
 * Runs one reading. It takes the BaseGame that was passed in or saved across recreation, picks the
 * cards the game starts with, and builds a screen with the game's GL surface view under a layer of
 * controls. For the daily tarot and daily card games, the chosen cards are stored in the
 * "localPreferences" shared preferences together with the day they were drawn. Reopening the
 * screen on the same day restores the same cards, and a new day draws fresh ones. The birth card
 * game also gets a date picker, and the game object is saved to the instance state bundle under
 * "game" and read back in onCreate and onRestoreInstanceState.
 */
package com.braravia.tarot.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.braravia.tarot.R;
import com.braravia.tarot.TarotApplication;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.graphics.GameGLSurfaceView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import org.xmlpull.v1.XmlPullParserException;


public class GameActivity extends BaseActivity
{
    /**
     * Wheel index used when no saved daily value is restored; modes other than three cards keep
     * it, so their stored string carries 0 in its middle field.
     */
    public static final int DEFAULT_INDEX = 0;

    /*****************************************************************************************************************
     * Properties
     *****************************************************************************************************************/
    public BaseGame game;
    /**
     * Taken from the inflated layout in onCreate; it starts hidden except for the birth card game.
     */
    public Button resultButton;
    public TextView chooseCardsText;
    public DatePicker datePicker;
    /**
     * Stays null if onCreate leaves early for a missing game, which is why onPause and onResume
     * guard their calls to it.
     */
    public GameGLSurfaceView glSurfaceView;


    /*****************************************************************************************************************
     * Methods
     *****************************************************************************************************************/
    @Override
    public void onBackPressed()
    {
        final Intent intent;

        // Going back opens the game list with the clearing flags instead of returning to whatever
        // screen was below, and finish ends this activity; onCreate also takes this path to leave
        // when no game was supplied.
        intent = new Intent(this, GameListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glgame);

        // A saved bundle wins over the intent extra, so after recreation the game keeps the state
        // it was saved with rather than the one first passed in.
        if (savedInstanceState != null)
        {
            game = (BaseGame)savedInstanceState.getSerializable("game");
        }
        else
        {
            game = (BaseGame)getIntent().getSerializableExtra("game");
        }

        // Neither source gave a game, so leave before anything reads it.
        if (game == null)
        {
            onBackPressed();
            return;
        }

        setTitle(getString(game.getNameStringId()));

        glSurfaceView = new GameGLSurfaceView(this, game);

        if (GameMatcher.matches(game, "DailyTarotGame"))
        {
            SharedPreferences prefs;
            DateFormat dateFormat;
            Date savedDate = null;
            String[] internalCardIds;
            final Date today = Calendar.getInstance().getTime();
            final String prefKey;
            boolean hasCards = false;
            int wheelIndex = DEFAULT_INDEX;

            // The stored value has the form <yyyyMMdd>-<wheelIndex>-<id>,<id>,...; the date field
            // uses dateFormat's pattern, which has no hyphens, so split("-") yields three parts.
            prefs = getSharedPreferences("localPreferences", MODE_PRIVATE);
            dateFormat = new SimpleDateFormat("yyyyMMdd");

            // Four- and five-card modes each get their own key, and every other mode, three cards
            // included, uses "dailyTarot", so each mode keeps a separate draw for the day.
            prefKey = game.getGameMode() == BaseGame.Mode.FOUR_CARDS ? "dailyTarot4" :
                           game.getGameMode() == BaseGame.Mode.FIVE_CARDS ? "dailyTarot5" :
                           "dailyTarot";

            if (prefs.getString(prefKey, "").length() > 0)
            {
                final String[] values;

                values = prefs.getString(prefKey, "").split("-");
                // A date that fails to parse leaves savedDate null, which is then handled as if
                // nothing were saved.
                try
                { savedDate = dateFormat.parse(values[0]); }
                catch (ParseException e)
                { e.printStackTrace(); }
                // Both dates are formatted back to yyyyMMdd before comparing, so only the calendar
                // day counts, not the time of day.
                if ((savedDate != null) && (dateFormat.format(today).equals(dateFormat.format(savedDate))))
                {
                    // Restores the stored draw: "<today>-0-3,17,40" with three cards to select
                    // gives wheelIndex 0 and preselected cards 3, 17 and 40. Only the first
                    // cardsToSelect ids are read.
                    wheelIndex = Integer.parseInt(values[1]);
                    internalCardIds = values[2].split(",");
                    for (int i = 0; i < game.cardsToSelect; i++)
                    {
                        game.preselectedCards.add(Integer.parseInt(internalCardIds[i]));
                    }
                    hasCards = true;
                }
            }

            // No draw for today yet (nothing saved, unreadable, or from another day), so new cards
            // are picked and the stored value is overwritten below.
            if (!hasCards)
            {
                if (game.getGameMode() == BaseGame.Mode.THREE_CARDS)
                {
                    // Three-card mode draws from a lookup: a random index in 0..415 is resolved
                    // through findInXml, and the first entry of the result holds space-separated
                    // card ids.
                    wheelIndex = new Random(System.nanoTime()).nextInt(416);
                    String[] values = {};
                    try
                    { values = TarotApplication.findInXml(getApplicationContext(), wheelIndex); }
                    catch (XmlPullParserException | IOException e)
                    { e.printStackTrace(); }
                    // If the lookup threw, values stays empty and no cards are added here.
                    if (values.length > 0)
                    {
                        internalCardIds = values[0].split(" ");
                        for (int i = 0; i < game.cardsToSelect; i++)
                        {
                            game.preselectedCards.add(Integer.parseInt(internalCardIds[i]));
                        }
                        // Shuffling keeps the same set of cards but changes their order from the
                        // looked-up entry.
                        Collections.shuffle(game.preselectedCards);
                    }
                }
                else
                {
                    Random random;
                    int n;

                    random = new Random(System.nanoTime());

                    for (int i = 0; i < game.cardsToSelect; i++)
                    {
                        do
                        {
                            // Draws ids in 1..maxSelectedCards and redraws on a duplicate, so the
                            // picks are distinct; this needs cardsToSelect to be at most
                            // maxSelectedCards, or the loop cannot finish.
                            n = random.nextInt(game.maxSelectedCards) + 1;
                        }
                        while (game.preselectedCards.contains(n));
                        game.preselectedCards.add(n);
                    }
                }

                // Saves today's draw under the mode's key so it is restored on a later open the
                // same day; the wheel index goes in too, and it is 0 unless three-card mode picked
                // one.
                if (game.getGameMode() == BaseGame.Mode.FOUR_CARDS)
                {
                    dateFormat.format(today);
                    game.preselectedCards.get(0);
                    game.preselectedCards.get(1);
                    game.preselectedCards.get(2);
                    game.preselectedCards.get(3);

                    prefs.edit()
                            .putString(prefKey,
                                       dateFormat.format(today) + "-" +
                                       wheelIndex + "-" +
                                       game.preselectedCards.get(0) + "," +
                                       game.preselectedCards.get(1) + "," +
                                       game.preselectedCards.get(2) + "," +
                                       game.preselectedCards.get(3))
                            .apply();
                }
                else if (game.getGameMode() == BaseGame.Mode.FIVE_CARDS)
                {
                    dateFormat.format(today);
                    game.preselectedCards.get(0);
                    game.preselectedCards.get(1);
                    game.preselectedCards.get(2);
                    game.preselectedCards.get(3);
                    game.preselectedCards.get(4);

                    prefs.edit()
                            .putString(prefKey,
                                       dateFormat.format(today) + "-" +
                                       wheelIndex + "-" +
                                       game.preselectedCards.get(0) + "," +
                                       game.preselectedCards.get(1) + "," +
                                       game.preselectedCards.get(2) + "," +
                                       game.preselectedCards.get(3) + "," +
                                       game.preselectedCards.get(4))
                            .apply();
                }
                else
                {
                    dateFormat.format(today);
                    game.preselectedCards.get(0);
                    game.preselectedCards.get(1);
                    game.preselectedCards.get(2);

                    // Three-card and any remaining mode store three ids.
                    prefs.edit()
                            .putString(prefKey,
                                       dateFormat.format(today) + "-" +
                                       wheelIndex + "-" +
                                       game.preselectedCards.get(0) + "," +
                                       game.preselectedCards.get(1) + "," +
                                       game.preselectedCards.get(2))
                            .apply();
                }
            }
        }
        else if (GameMatcher.matches(game, "DailyCardGame"))
        {
            SharedPreferences prefs;
            DateFormat dateFormat;
            Date savedDate = null;

            prefs = getSharedPreferences("localPreferences", MODE_PRIVATE);
            dateFormat = new SimpleDateFormat("yyyyMMdd");

            // The daily card is stored as "<yyyyMMdd>-<id>" under "dayCard"; a value from today is
            // reused, and anything else leads to a new card in 1..maxSelectedCards that replaces
            // it.
            if (prefs.getString("dayCard", "").length() > 0)
            {
                final String[] values;
                final Date today;

                values = prefs.getString("dayCard", "").split("-");
                try
                { savedDate = dateFormat.parse(values[0]); }
                catch (ParseException e)
                { e.printStackTrace(); }
                today = Calendar.getInstance().getTime();
                if ((savedDate != null) && (dateFormat.format(today).equals(dateFormat.format(savedDate))))
                {
                    // Same day, so the stored card id is reused.
                    game.preselectedCards.add(Integer.parseInt(values[1]));
                }
                else
                {
                    // Saved value is from another day or unreadable: draw and store a fresh card.
                    final Random random;
                    final int n;

                    random = new Random(System.nanoTime());
                    n = random.nextInt(game.maxSelectedCards) + 1;
                    game.preselectedCards.add(n);

                    prefs.edit()
                            .putString("dayCard",
                                       dateFormat.format(today) + "-" +
                                       n)
                            .apply();
                }
            }
            else
            {
                // Nothing saved yet: same draw and save as the branch above.
                final Random random;
                final Date today;
                final int n;

                random = new Random(System.nanoTime());
                n = random.nextInt(game.maxSelectedCards) + 1;
                game.preselectedCards.add(n);
                today = Calendar.getInstance().getTime();

                prefs.edit()
                        .putString("dayCard",
                                   dateFormat.format(today) + "-" +
                                   n)
                        .apply();
            }
        }

        // Each branch sets a content view only to inflate the views picked up below; the final
        // content is the frame layout built at the end.
        if (GameMatcher.matches(game, "BirthCardGame"))
        {
            setContentView(R.layout.activity_dategame);
            datePicker = findViewById(R.id.datePicker);
            // Recolours the selection divider of up to three NumberPicker children inside the
            // DatePicker by setting NumberPicker's private mSelectionDivider field through
            // reflection. This relies on the picker's internal view tree; a child of another type
            // raises ClassCastException, which is caught so the screen still opens with the
            // default dividers.
            try
            {
                final LinearLayout rootLayout = (LinearLayout)datePicker.getChildAt(0);
                if (rootLayout != null)
                {
                    final LinearLayout mSpinners = (LinearLayout)rootLayout.getChildAt(0);
                    if (mSpinners != null)
                    {
                        for (int i = 0; i < 3; i++)
                        {
                            final NumberPicker picker = (NumberPicker)mSpinners.getChildAt(i);
                            if (picker == null)
                            {
                                continue;
                            }

                            // Scans declared fields by name and stops at the first match; if no
                            // field has that name, the picker is left as it is.
                            final Field[] pickerFields = NumberPicker.class.getDeclaredFields();
                            for (Field pf : pickerFields)
                            {
                                if (pf.getName().equals("mSelectionDivider"))
                                {
                                    pf.setAccessible(true);
                                    try
                                    { pf.set(picker, new ColorDrawable(Color.WHITE)); }
                                    catch (IllegalArgumentException | ClassCastException | IllegalAccessException | Resources.NotFoundException e)
                                    { e.printStackTrace(); }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            catch (ClassCastException e)
            {
                e.printStackTrace();
            }

            // A view can have only one parent, so the picker is detached from the inflated layout,
            // keeping its layout params, before it is added to buttonBackLayout below.
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)datePicker.getLayoutParams();
            ((RelativeLayout)datePicker.getParent()).removeView(datePicker);
            datePicker.setLayoutParams(params);
        }
        else
        {
            setContentView(R.layout.activity_game);
        }

        // Stacks its children in order: the surface view first, then the control layer drawn over
        // it.
        final FrameLayout layout = new FrameLayout(this);

        /* Reuse buttonShowResult from the layout XML */
        final RelativeLayout buttonBackLayout;
        RelativeLayout.LayoutParams params;
        // Detached and re-parented for the same reason as the date picker.
        resultButton = findViewById(R.id.buttonShowResult);
        params = (RelativeLayout.LayoutParams)resultButton.getLayoutParams();
        ((RelativeLayout)resultButton.getParent()).removeView(resultButton);
        resultButton.setLayoutParams(params);
        // Only the birth card game shows the result button from the start.
        if (!GameMatcher.matches(game, "BirthCardGame"))
        {
            resultButton.setVisibility(View.GONE);
        }
        resultButton.setOnClickListener(new IndexedClickListener(5, this));

        /* Reuse chooseCardsText from the layout XML */
        params = (RelativeLayout.LayoutParams)(chooseCardsText = findViewById(R.id.chooseCardsText)).getLayoutParams();
        ((RelativeLayout)chooseCardsText.getParent()).removeView(chooseCardsText);
        chooseCardsText.setLayoutParams(params);
        chooseCardsText.setText(getString(game.getInGamePhraseStringId()));

        buttonBackLayout = new RelativeLayout(this);
        buttonBackLayout.addView(resultButton);
        buttonBackLayout.addView(chooseCardsText);

        // The date picker is set up only for the birth card game, so it is added only then.
        if (GameMatcher.matches(game, "BirthCardGame"))
        {
            buttonBackLayout.addView(datePicker);
        }

        layout.addView(glSurfaceView);
        layout.addView(buttonBackLayout);

        // Replaces the inflated layout; the views taken from it now live only in this frame
        // layout.
        setContentView(layout);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }


    @Override
    public void onPause()
    {
        super.onPause();

        // glSurfaceView is null when onCreate left early for a missing game; the catch covers that
        // and any other failure from the call.
        try
        { glSurfaceView.onPause(); }
        catch (Exception e)
        { e.printStackTrace(); }
    }


    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Same key that onSaveInstanceState writes and onCreate reads.
        game = (BaseGame)savedInstanceState.getSerializable("game");
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // Catches the NullPointerException raised when onCreate returned before creating the
        // surface view.
        try
        { glSurfaceView.onResume(); }
        catch (NullPointerException e)
        { e.printStackTrace(); }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Serializes the whole game, preselected cards included, so a recreated activity gets it
        // back in onCreate.
        outState.putSerializable("game", game);
    }


    @Override
    public void onStart()
    {
        super.onStart();
        // The status bar colour is reapplied on every start from the action bar colour resource.
        final int color = ContextCompat.getColor(getApplicationContext(), R.color.action_bar_color);
        getWindow().setStatusBarColor(color);
    }


    public void setChooseCardsText(String text)
    {
        // Posts the update with runOnUiThread, so callers off the UI thread can use it; on the UI
        // thread it runs at once.
        runOnUiThread(new IndexedPairRunnable(3, this, text));
    }


    public void showResultButton()
    {
        // Also handed to the UI thread through runOnUiThread.
        runOnUiThread(new IndexedRunnable(24, this));
    }
}
