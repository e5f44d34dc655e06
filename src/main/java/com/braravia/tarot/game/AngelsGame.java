/*
 * Sets up the angels tarot with its five spread modes, from yes/no to five cards. It returns mode
 * picker items in the order of allowedModes and picks the card text key prefix from the current
 * mode.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.R;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AngelsGame extends BaseGame {

  public AngelsGame() {
    super(
        R.string.angels_tarot,
        R.string.pregame_angels_description,
        R.drawable.ic_angels_48,
        BaseGame.CardsType.ANGELS,
        EventManager.EventType.OPEN_ANGELS_TAROT
    );

    allowedModes = Arrays.asList(Mode.YES_NO, Mode.ONE_CARD, Mode.THREE_CARDS, Mode.FOUR_CARDS, Mode.FIVE_CARDS);

    // Starts every allowed mode with no interstitial shown yet.
    for (int i = 0; i < allowedModes.size(); i++) {
      interstitialShown.put(allowedModes.get(i), false);
    }
  }

  @Override
  public String getCardTextStringResource(int cardNumber) {
    // Yes/no readings use their own texts, so card 5 gives "resultangelessino5" here and
    // "resultangeles5" in the other modes.
    if (getGameMode() == Mode.YES_NO) {
      return "resultangelessino" + cardNumber;
    }
    return "resultangeles" + cardNumber;
  }

  @Override
  public List<GameModeItem> getGameModeItems() {
    final var list = new ArrayList<GameModeItem>();

    // Yields one item per allowed mode, in the same order. ONE_CARD uses the yes/no icon.
    for (final var mode : allowedModes)
      switch (mode) {
        case YES_NO:
          list.add(new GameModeItem(R.string.yes_or_no, R.string.yes_or_no, R.drawable.ic_yes_no_24));
          break;
        case ONE_CARD:
          list.add(new GameModeItem(R.string.one_card, R.string.one_card_modal, R.drawable.ic_yes_no_24));
          break;
        case THREE_CARDS:
          list.add(new GameModeItem(R.string.three_cards, R.string.three_cards_modal, R.drawable.ic_three_cards_24));
          break;
        case FOUR_CARDS:
          list.add(new GameModeItem(R.string.four_cards, R.string.four_cards_modal, R.drawable.ic_four_cards_24));
          break;
        case FIVE_CARDS:
          list.add(new GameModeItem(R.string.five_cards, R.string.five_cards_modal, R.drawable.ic_five_cards_24));
          break;
      }

    return list;
  }
}
