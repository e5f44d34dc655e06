/*
 * Sets up the birth-card reading: one Marseille card in ONE_CARD mode with "resultbirth" text
 * keys, no mode choices, and a selectedDate field for the birth date.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.R;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BirthCardGame extends BaseGame {

  public Date selectedDate;

  public BirthCardGame() {
    super(
        R.string.birth_card,
        R.string.pregame_birth_card_description,
        R.drawable.ic_birth_48,
        BaseGame.CardsType.MARSEILLE,
        EventManager.EventType.OPEN_BIRTH_CARD
    );

    // The only mode. setGameMode() gives this class the birth phrase whatever the mode.
    allowedModes = List.of(Mode.ONE_CARD);

    for (int i = 0; i < allowedModes.size(); i++) {
      interstitialShown.put(allowedModes.get(i), false);
    }
  }

  @Override
  public String getCardTextStringResource(int cardNumber) {
    return "resultbirth" + cardNumber;
  }

  @Override
  public List<GameModeItem> getGameModeItems() {
    // An empty list means there are no modes to offer for picking.
    return new ArrayList<>();
  }
}
