package com.braravia.tarot.game.base;

import com.braravia.tarot.R;
import com.braravia.tarot.gamemode.GameModeItem;
import com.braravia.tarot.gameobject.CardObject;
import com.braravia.tarot.gameobject.NameObject;
import com.braravia.tarot.utils.EventUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.GameUtils;

/**
 * One reading runs START, SELECTCARD, SHOWSELECTED, SHOWSELECTEDNAME, then back to START until
 * cardsToSelect cards are picked. After the last pick it goes to HIDEUNSELECTED and then FINISH.
 */
public abstract class BaseGame implements Serializable {
	public List<CardObject> cardObjectList = new ArrayList<>();
	public List<NameObject> nameObjectList = new ArrayList<>();
	public List<Mode> allowedModes;
	/**
	 * Holds indexes into cardObjectList. The last entry is the card currently being revealed.
	 */
	public List<Integer> selectedCards = new ArrayList<>();
	public List<Integer> preselectedCards = new ArrayList<>();
	/**
	 * update uses the last entry as the text of the newest name, so one entry must be added per
	 * pick before SHOWSELECTED.
	 */
	public ArrayList<Integer> result = new ArrayList<>();
	public State state = State.START;
	public int nameStringId;
	public int pregamePhraseStringId;
	public int ingamePhraseStringId;
	public int iconId;
	public CardsType cardsType;
	public EventUtils.EventType openEvent;
	public Mode gameMode;
	public int cardsToSelect;
	public int maxSelectedCards;
	public float[] cardUVSize;
	public HashMap<Mode, Boolean> interstitialShown = new HashMap<>();

	public BaseGame(int nameStringId, int pregamePhraseStringId, int iconId, CardsType cardsType, EventUtils.EventType openEvent) {
		this.nameStringId = nameStringId;
		this.pregamePhraseStringId = pregamePhraseStringId;
		this.iconId = iconId;
		this.cardsType = cardsType;
		this.openEvent = openEvent;
		// A BirthCardGame starts at FINISH and skips the deck setup, leaving maxSelectedCards at 0
		// and cardUVSize null.
		if (GameUtils.isClassNamed(this, "BirthCardGame"))
			state = State.FINISH;
		else {
			switch (this.cardsType) {
				case MARSELLA:
				case EGIPCIO:
				default:
					maxSelectedCards = 22;
					break;
				case GITANO:
					maxSelectedCards = 36;
					break;
				case ANGELES:
					maxSelectedCards = 39;
					break;
			}
			// There are eight cards per row plus one extra row. For example, 22 cards give 3 rows
			// and v = 1/3, while 36 or 39 give 5 rows and v = 0.2. The 248 cancels out, so v is
			// always 1/rows, and u = 0.125 is one of eight columns.
			int rows = maxSelectedCards / 8 + 1;
			int size = Math.round((float) rows * 248);
			cardUVSize = new float[]{0.125f, (float) size / rows / (float) size};
		}
	}

	public abstract List<GameModeItem> getGameModeItems();

	public abstract String getCardTextStringResource(int position);

	/**
	 * Returns false when the card list is empty.
	 */
	public final boolean isAnimating() {
		for (CardObject cardObject : this.cardObjectList) {
			if (cardObject.moving || cardObject.flipping)
				return true;
		}
		return false;
	}

	public final void resetCards() {
		this.cardObjectList.clear();
		this.cardObjectList.add(new CardObject(1));
		this.cardObjectList.add(new CardObject(2));
		this.cardObjectList.add(new CardObject(3));
		this.nameObjectList.clear();
		// Modes with 1 or 10 cards reuse a single name at index 0, matching the cardIndex rule in
		// update. With cardsToSelect 0, no name is added.
		if (this.cardsToSelect == 1 || this.cardsToSelect == 10)
			this.nameObjectList.add(new NameObject());
		else
			for (int c = 0; c < this.cardsToSelect; c++)
				this.nameObjectList.add(new NameObject());
	}

	public String getCardNameStringResource(int position) {
		String cardNameStringResource;
		switch (this.cardsType) {
			case EGIPCIO:
				cardNameStringResource = GameUtils.appendIndex("egipcio", position);
				break;
			case ANGELES:
				cardNameStringResource = GameUtils.appendIndex("angeles", position);
				break;
			case GITANO:
				cardNameStringResource = GameUtils.appendIndex("gitano", position);
				break;
			case MARSELLA:
			default:
				cardNameStringResource = GameUtils.appendIndex("marsella", position);
				break;
		}
		return cardNameStringResource;
	}

	public String getDrawableName(int position) {
		String drawableName;
		switch (this.cardsType) {
			case EGIPCIO:
				drawableName = GameUtils.appendIndex("egipcio", position);
				break;
			case ANGELES:
				drawableName = GameUtils.appendIndex("angeles", position);
				break;
			case GITANO:
				drawableName = GameUtils.appendIndex("gitano", position);
				break;
			case MARSELLA:
			default:
				drawableName = GameUtils.appendIndex("marsella", position);
				break;
		}
		return drawableName;
	}

	public Mode getGameMode() {
		return gameMode;
	}

	public void reset() {
		this.state = State.START;
		this.selectedCards.clear();
		this.result.clear();
		this.resetCards();
	}

	public void setGameMode(Mode gameMode) {
		this.gameMode = gameMode;
		// A null mode gives 0 cards. YESNO and ONECARD match no case and keep 1.
		this.cardsToSelect = gameMode == null ? 0 : 1;
		if (gameMode != null)
			switch (gameMode) {
				case TWOCARDS:
					this.cardsToSelect = 2;
					break;
				case THREECARDS:
					this.cardsToSelect = 3;
					break;
				case FOURCARDS:
					this.cardsToSelect = 4;
					break;
				case FIVECARDS:
					this.cardsToSelect = 5;
					break;
				case TENCARDS:
					this.cardsToSelect = 10;
					break;
			}
		// When cardsToSelect is 0, ingamePhraseStringId keeps its previous value.
		if (GameUtils.isClassNamed(this, "BirthCardGame"))
			this.ingamePhraseStringId = R.string.chooseBirthDate;
		else
			switch (this.cardsToSelect) {
				case 1:
					this.ingamePhraseStringId = R.string.chooseOne;
					break;
				case 2:
					this.ingamePhraseStringId = R.string.chooseTwo;
					break;
				case 3:
					this.ingamePhraseStringId = R.string.chooseThree;
					break;
				case 4:
					this.ingamePhraseStringId = R.string.chooseFour;
					break;
				case 5:
					this.ingamePhraseStringId = R.string.chooseFive;
					break;
				case 10:
					this.ingamePhraseStringId = R.string.chooseTen;
					break;
			}
		// resetCards sizes the name list from cardsToSelect, so it must run after it is set.
		this.resetCards();
		Objects.toString(gameMode);
	}

	public void update(float deltaTime) {
		if (this.state == State.START) {
			// No esperamos nada, enseguida que termina la animación de empezar le pedimos al usuario que seleccione una carta
			if (!isAnimating())
				this.state = State.SELECTCARD;
		} else if (this.state == State.SELECTCARD) {
			if (this.selectedCards.size() > 0) { // El jugador ha seleccionado al menos una carta
				// This fires once per pick, since state leaves SELECTCARD right away.
				if (this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).state != CardObject.State.BACKED) { // La carta seleccionada aún no está boca arriba
					// Esperamos a que está boca arriba (para mostrar abajo el nombre)
					this.state = State.SHOWSELECTED;
					// Si el juego sigue y hay que seleccionar más cartas...
					if (this.selectedCards.size() != this.cardsToSelect) {
						// The next pickable card starts at the picked card's startSelectPosition.
						// The card list grows by one per pick, except after the last.
						this.cardObjectList.add(new CardObject(this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).startSelectPosition)); // Añadimos al final la siguiente carta para ser seleccionada...
					} else {
						// El usuario ha seleccionado todas las cartas que tenía que seleccionar -> escondemos las que ha desechado
						for (final CardObject cardObject : this.cardObjectList)
							if (!cardObject.selected)
								cardObject.hide();
					}
				}
			}
		} else if (this.state == State.SHOWSELECTED) { // La última carta seleccionada ya está boca arriba, hay que mostrar su nombre
			if (this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).state == CardObject.State.BACKED) {
				// With 2 to 5 cards each pick gets its own name slot. Otherwise slot 0 is
				// rewritten on every pick.
				final int cardIndex = (this.cardsToSelect == 2 || this.cardsToSelect == 3 || this.cardsToSelect == 4 || this.cardsToSelect == 5) ? this.selectedCards.size() - 1 : 0;
				this.nameObjectList.get(cardIndex).position.x = this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).position.x;
				this.nameObjectList.get(cardIndex).position.y = this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).position.y - 0.77f;
				this.nameObjectList.get(cardIndex).position.z = this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).position.z;
				this.nameObjectList.get(cardIndex).setText(this.result.get(this.result.size() - 1));
				this.nameObjectList.get(cardIndex).state = NameObject.State.SHOWING;
				this.state = State.SHOWSELECTEDNAME;
			}
		} else if (this.state == State.SHOWSELECTEDNAME) {
			// Esperamos a que la animación haya terminado
			final int cardIndex = (this.cardsToSelect == 2 || this.cardsToSelect == 3 || this.cardsToSelect == 4 || this.cardsToSelect == 5) ? this.selectedCards.size() - 1 : 0;
			if (this.nameObjectList.get(cardIndex).state == NameObject.State.SHOWN)
				if (this.selectedCards.size() == this.cardsToSelect)
					this.state = State.HIDEUNSELECTED;
				else
					this.state = State.START;
		} else if (this.state == State.HIDEUNSELECTED) {
			if (!this.isAnimating())
				this.state = State.FINISH;
		}
		// Cards and names update every frame after the state step, whatever the state is. Each
		// card receives its list index and cardsToSelect.
		for (int i = 0; i < this.cardObjectList.size(); i++)
			this.cardObjectList.get(i).update(deltaTime, this.cardsToSelect, i);
		for (NameObject nameObject : this.nameObjectList)
			nameObject.update(deltaTime);
	}

	public enum Mode {
		YESNO(), ONECARD(), TWOCARDS(), THREECARDS(), FOURCARDS(), FIVECARDS(), TENCARDS()

	}

	public enum State {START, SELECTCARD, SHOWSELECTED, SHOWSELECTEDNAME, HIDEUNSELECTED, FINISH}

	public enum CardsType {
		MARSELLA, EGIPCIO, GITANO, ANGELES
	}
}
