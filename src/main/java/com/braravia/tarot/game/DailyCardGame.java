/*
 * Sets up the card of the day on the Marseille deck and picks that card, keeping one card per
 * calendar day. prepareResult(Context) reads "dayCard" from default SharedPreferences in the form
 * yyyyMMdd-N. It reuses N when the stored day is today, and otherwise draws a random card, stores
 * it with today's date and adds it to preselectedCards.
 */
package com.braravia.tarot.game;

import android.preference.PreferenceManager;
import prefs.PrefsHelper;

import android.content.Context;
import android.content.SharedPreferences;

import com.braravia.tarot.R;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DailyCardGame extends BaseGame {

  public DailyCardGame() {
    super(
        R.string.card_of_the_day,
        R.string.pregame_daily_card_description,
        R.drawable.ic_daily_48,
        BaseGame.CardsType.MARSEILLE,
        EventManager.EventType.OPEN_DAILY_CARD
    );

    allowedModes = List.of(Mode.ONE_CARD);

    for (int i = 0; i < allowedModes.size(); i++) {
      interstitialShown.put(allowedModes.get(i), false);
    }
  }

  @Override
  public String getCardTextStringResource(int cardNumber) {
    return "resultday" + cardNumber;
  }

  @Override
  public List<GameModeItem> getGameModeItems() {
    return new ArrayList<>();
  }

  /**
   * This overload takes a Context and only fills preselectedCards. It never touches the inherited
   * result list.
   */
  public void prepareResult(Context context) {
    final var pattern = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
    final var todayDate = Calendar.getInstance().getTime();

    final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    final String card_and_day = sharedPreferences.getString("dayCard", "");

    // An empty value means no card has been drawn yet.
    if (card_and_day.isEmpty()) {
      // Draws 1 to maxSelectedCards, e.g. 1 to 22 for 22 cards.
      final var randomCardNumber = new Random().nextInt(maxSelectedCards) + 1;
      preselectedCards.add(randomCardNumber);
      PrefsHelper.putString(
          context,
          "dayCard",
          pattern.format(Calendar.getInstance().getTime()) + "-" + randomCardNumber
      );
      return;
    }

    // Part 0 is the stored day and part 1 is the card number.
    final String[] split = card_and_day.split("-");
    Date lastDate = null;
    try {
      lastDate = pattern.parse(split[0]);
    }
    catch (ParseException e) {
      // If the day cannot be parsed, lastDate stays null and a new card is drawn below.
      e.printStackTrace();
    }

    // Compares formatted day strings, so any time on the same calendar day matches.
    if (lastDate != null && pattern.format(todayDate).equals(pattern.format(lastDate))) {
      preselectedCards.add(Integer.parseInt(split[1]));
    }
    else {
      // On a new day, the fresh draw overwrites the stored value, so it is kept until the day
      // changes.
      final var randomCardNumber = new Random().nextInt(maxSelectedCards) + 1;
      preselectedCards.add(randomCardNumber);
      PrefsHelper.putString(
          context,
          "dayCard",
          pattern.format(todayDate) + "-" + randomCardNumber
      );
    }
  }
}
