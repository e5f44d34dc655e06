/*
 * Holds the settings and round state shared by every tarot game: deck type, allowed modes, chosen
 * mode, card and name objects, and the result. The constructor fixes the deck size and card UV
 * size from the deck type. setGameMode() sets cardsToSelect and the in-game phrase and then
 * rebuilds the objects through prepare(), and reset() clears the selections and rebuilds them for
 * the same mode. Card name and image keys are built from a deck prefix and the card number.
 */
package com.braravia.tarot.game;

import com.braravia.tarot.R;
import com.braravia.tarot.gameobject.CardObject;
import com.braravia.tarot.gameobject.NameObject;
import com.braravia.tarot.manager.EventManager;
import com.braravia.tarot.model.GameModeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseGame extends com.braravia.tarot.game.base.BaseGame implements Serializable {

  public enum CardsType {
    MARSEILLE,
    EGYPTIAN,
    GYPSY,
    ANGELS,
  }

  public enum Mode {
    YES_NO,
    ONE_CARD,
    TWO_CARDS,
    THREE_CARDS,
    FOUR_CARDS,
    FIVE_CARDS,
    SEVEN_CARDS,
    TEN_CARDS,
  }

  public enum State {
    START,
    SELECT_CARD,
    SHOW_SELECTED,
    SHOW_SELECTED_NAME,
    HIDE_UNSELECTED,
    FINISH,
  }

  public abstract String getCardTextStringResource(int cardNumber);

  public abstract List<GameModeItem> getGameModeItems();

  public List<Mode> allowedModes;
  public final CardsType cardsType;
  public final HashMap<Mode, Boolean> interstitialShown = new HashMap<>();
  public ArrayList<Integer> preselectedCards = new ArrayList<>();
  public final float[] cardUVSize;
  public final EventManager.EventType openEvent;
  public final int maxSelectedCards;
  private final int nameStringId;
  private final int pregamePhraseStringId;
  private int inGamePhraseStringId;
  private final int iconDrawableId;
  private Mode mode;
  private int mode_index;

  public BaseGame(final int nameStringId,
                  final int pregamePhraseStringId,
                  final int iconDrawableId,
                  final CardsType cardsType,
                  final EventManager.EventType openEvent) {
    cardObjectList = new ArrayList<>();
    this.nameStringId = nameStringId;
    this.pregamePhraseStringId = pregamePhraseStringId;
    this.iconDrawableId = iconDrawableId;
    this.cardsType = cardsType;
    this.openEvent = openEvent;
    // Must run after cardsType is assigned, because the deck size depends on it.
    maxSelectedCards = setMaxSelectableCards();
    // Integer division: 22 cards give 22/8 = 2, so scale 3.0, and 36 or 39 cards give 4, so scale
    // 5.0.
    final var scale = 1.0f + maxSelectedCards / 8;
    // 248*3 = 744 is already whole, so this ratio is 1.0 and cardUVSize becomes {0.125, 1/3} for
    // 22 cards or {0.125, 0.2} for 36 or 39.
    final var uvHeightPercent = (248 * scale) / Math.round(248 * scale);
    cardUVSize = new float[]{0.125f, uvHeightPercent / scale};
  }

  /**
   * Returns true for an empty list. It returns false as soon as one card is still moving or
   * flipping.
   */
  public boolean allCardsStopped() {
    for (final CardObject cardObject : cardObjectList) {
      if (cardObject.moving || cardObject.flipping) return false;
    }
    return true;
  }

  /**
   * MARSEILLE has no case of its own and takes the default "marsella" prefix.
   */
  public String getCardNameStringResource(final int cardNumber) {
    return switch (cardsType) {
      case EGYPTIAN -> "egipcio" + cardNumber;
      case ANGELS -> "angeles" + cardNumber;
      case GYPSY -> "gitano" + cardNumber;
      default -> "marsella" + cardNumber;
    };
  }

  public int getGameModeIndex() {
    return mode_index;
  }

  public String getDrawableName(final int cardNumber) {
    return switch (cardsType) {
      case EGYPTIAN -> "egipcio" + cardNumber;
      case ANGELS -> "angeles" + cardNumber;
      case GYPSY -> "gitano" + cardNumber;
      default -> "marsella" + cardNumber;
    };
  }

  public void hideUnselectedCards() {
    for (final CardObject cardObject : cardObjectList) if (!cardObject.selected) cardObject.hide();
  }

  public Mode getGameMode() {
    return mode;
  }

  public int getIconDrawableId() {
    return iconDrawableId;
  }

  public int getInGamePhraseStringId() {
    return inGamePhraseStringId;
  }

  public int getNameStringId() {
    return nameStringId;
  }

  public int getPregamePhraseStringId() {
    return pregamePhraseStringId;
  }

  /**
   * Always creates exactly three card objects, numbered 1 to 3. It adds one name object per card
   * to select, except that 1 or 10 cards get a single one, and no mode (0 cards) gets none.
   */
  private void prepare() {
    cardObjectList.clear();
    cardObjectList.add(new CardObject(1));
    cardObjectList.add(new CardObject(2));
    cardObjectList.add(new CardObject(3));

    nameObjectList.clear();

    if (cardsToSelect != 1 && cardsToSelect != 10) {
      for (int i = 0; i < cardsToSelect; i++) {
        nameObjectList.add(new NameObject());
      }
    }
    else {
      nameObjectList.add(new NameObject());
    }
  }

  private int setCardsToSelect() {
    // With no mode chosen, nothing is to be selected.
    if (mode == null) return 0;

    return switch (mode) {
      case YES_NO, ONE_CARD -> 1;
      case TWO_CARDS -> 2;
      case THREE_CARDS -> 3;
      case FOUR_CARDS -> 4;
      case FIVE_CARDS -> 5;
      case SEVEN_CARDS -> 7;
      case TEN_CARDS -> 10;
    };
  }

  private int setMaxSelectableCards() {
    return switch (cardsType) {
      case ANGELS -> 39;
      case GYPSY -> 36;
      default -> 22;
    };
  }

  /**
   * Keeps selected card numbers in list order, for example cards 1 and 3 selected give [1, 3].
   */
  public void prepareResult() {
    result.clear();

    for (int i = 0; i < cardObjectList.size(); i++) {
      if (cardObjectList.get(i).selected) {
        result.add(cardObjectList.get(i).cardNumber);
      }
    }
  }

  /**
   * Keeps the chosen mode and rebuilds the objects for it.
   */
  public void reset() {
    state = State.START;
    selectedCards.clear();
    preselectedCards.clear();
    result.clear();
    prepare();
  }

  public void setGameMode(Mode mode) {
    this.mode = mode;
    cardsToSelect = setCardsToSelect();

    // The birth card game always uses its own phrase. Other games get a phrase from the count, and
    // a count of 0 leaves the previous phrase in place.
    if (this instanceof BirthCardGame) {
      inGamePhraseStringId = R.string.intext_birth;
    }
    else {
      switch (cardsToSelect) {
        case 1 -> inGamePhraseStringId = R.string.intext_one;
        case 2 -> inGamePhraseStringId = R.string.intext_two;
        case 3 -> inGamePhraseStringId = R.string.intext_three;
        case 4 -> inGamePhraseStringId = R.string.intext_four;
        case 5 -> inGamePhraseStringId = R.string.intext_five;
        case 7 -> inGamePhraseStringId = R.string.intext_seven;
        case 10 -> inGamePhraseStringId = R.string.intext_ten;
      }
    }

    // Runs after cardsToSelect is updated, because prepare() sizes the name list from it.
    prepare();
  }

  public void setGameModeIndex(final int index) {
    mode_index = index;
  }
}
