/*
 * Sets up the Celtic spread on the Marseille deck: one TEN_CARDS mode, no mode choices, and
 * Marseille result texts.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.R;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.List;

public class CelticGame extends BaseGame {

  public CelticGame() {
    super(
        R.string.celtic_tarot,
        R.string.pregame_celtic_description,
        R.drawable.ic_celtic_48,
        BaseGame.CardsType.MARSEILLE,
        EventManager.EventType.OPEN_CELTIC_TAROT
    );

    // Ten cards to select, so prepare() creates a single name object.
    allowedModes = List.of(Mode.TEN_CARDS);

    for (int i = 0; i < allowedModes.size(); i++) {
      interstitialShown.put(allowedModes.get(i), false);
    }
  }

  @Override
  public String getCardTextStringResource(int cardNumber) {
    // Shares its text keys with the Marseille deck.
    return "resultmarsella" + cardNumber;
  }

  @Override
  public List<GameModeItem> getGameModeItems() {
    return new ArrayList<>();
  }
}
