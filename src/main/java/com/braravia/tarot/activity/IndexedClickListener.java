/*
 * Handles a click on a GameActivity button by its index, and only index 5 does anything. It copies
 * the drawn cards, replaces them with the date's day of the year for a birth card game, and stores
 * them in TarotApplication.gameResult. It then passes the game, and for a birth card the picked
 * date, in the intent, and finishes GameActivity so that back does not return to the table.
 */
package com.braravia.tarot.activity;

import android.content.Intent;
import android.view.View;

import com.braravia.tarot.TarotApplication;
import com.braravia.tarot.utils.GameResult;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * GameActivity's button handlers; 5 is the result button: the drawn cards go to
 * TarotApplication.gameResult and GameResultActivity opens with the game.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final GameActivity activity;

    public IndexedClickListener(int index, GameActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (index != 5) return;
        Intent intent = new Intent(activity, GameResultActivity.class);
        // This is a copy, so clearing it for the birth card leaves game.result unchanged.
        ArrayList<Integer> cards = new ArrayList<>(activity.game.result);
        if (GameMatcher.matches(activity.game, "BirthCardGame")) {
            // The birth card's value is the picked date's day of the year (1..366); the result
            // screen turns it into card value / 16, clamped to 1..22.
            Calendar birthDate = Calendar.getInstance();
            // Only year, month and day are set, and the time of day has no effect on DAY_OF_YEAR.
            // The month is zero-based, as DatePicker gives it: month 0, day 31 yields 31, and
            // month 1, day 1 yields 32.
            birthDate.set(activity.datePicker.getYear(), activity.datePicker.getMonth(), activity.datePicker.getDayOfMonth());
            cards.clear();
            cards.add(birthDate.get(Calendar.DAY_OF_YEAR));
            intent.putExtra("day", activity.datePicker.getDayOfMonth());
            intent.putExtra("month", activity.datePicker.getMonth());
            intent.putExtra("year", activity.datePicker.getYear());
        }
        // The cards travel through this static field, not the intent, so it is set before the
        // result screen is started.
        TarotApplication.gameResult = new GameResult(cards);
        intent.putExtra("game", activity.game);
        activity.startActivity(intent);
        activity.finish();
    }
}
