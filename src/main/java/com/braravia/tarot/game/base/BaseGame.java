package com.braravia.tarot.game.base;

import com.braravia.tarot.game.BaseGame.State;
import com.braravia.tarot.gameobject.CardObject;
import com.braravia.tarot.gameobject.NameObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.braravia.tarot.utils.GameUtils;

/**
 * One reading runs START, SELECT_CARD, SHOW_SELECTED, SHOW_SELECTED_NAME, then back to START until
 * cardsToSelect cards are picked. After the last pick it goes to HIDE_UNSELECTED and then FINISH.
 * The older version's GL table drives it through update; game.BaseGame extends it.
 */
public abstract class BaseGame implements Serializable {
	public List<CardObject> cardObjectList = new ArrayList<>();
	public List<NameObject> nameObjectList = new ArrayList<>();
	/**
	 * Holds indexes into cardObjectList. The last entry is the card currently being revealed.
	 */
	public List<Integer> selectedCards = new ArrayList<>();
	/**
	 * update uses the last entry as the text of the newest name, so one entry must be added per
	 * pick before SHOW_SELECTED.
	 */
	public ArrayList<Integer> result = new ArrayList<>();
	public State state = State.START;
	public int cardsToSelect;

	public BaseGame() {
		// A BirthCardGame starts at FINISH: its result comes from the date picker, not the table.
		if (GameUtils.isClassNamed(this, "BirthCardGame"))
			state = State.FINISH;
	}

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

	public void update(float deltaTime) {
		if (this.state == State.START) {
			// No esperamos nada, enseguida que termina la animación de empezar le pedimos al usuario que seleccione una carta
			if (!isAnimating())
				this.state = State.SELECT_CARD;
		} else if (this.state == State.SELECT_CARD) {
			if (this.selectedCards.size() > 0) { // El jugador ha seleccionado al menos una carta
				// This fires once per pick, since state leaves SELECT_CARD right away.
				if (this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).state != CardObject.State.BACKED) { // La carta seleccionada aún no está boca arriba
					// Esperamos a que está boca arriba (para mostrar abajo el nombre)
					this.state = State.SHOW_SELECTED;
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
		} else if (this.state == State.SHOW_SELECTED) { // La última carta seleccionada ya está boca arriba, hay que mostrar su nombre
			if (this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).state == CardObject.State.BACKED) {
				// With 2 to 5 cards each pick gets its own name slot. Otherwise slot 0 is
				// rewritten on every pick.
				final int cardIndex = (this.cardsToSelect == 2 || this.cardsToSelect == 3 || this.cardsToSelect == 4 || this.cardsToSelect == 5) ? this.selectedCards.size() - 1 : 0;
				this.nameObjectList.get(cardIndex).position.x = this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).position.x;
				this.nameObjectList.get(cardIndex).position.y = this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).position.y - 0.77f;
				this.nameObjectList.get(cardIndex).position.z = this.cardObjectList.get(this.selectedCards.get(this.selectedCards.size() - 1)).position.z;
				this.nameObjectList.get(cardIndex).setText(this.result.get(this.result.size() - 1));
				this.nameObjectList.get(cardIndex).state = NameObject.State.SHOWING;
				this.state = State.SHOW_SELECTED_NAME;
			}
		} else if (this.state == State.SHOW_SELECTED_NAME) {
			// Esperamos a que la animación haya terminado
			final int cardIndex = (this.cardsToSelect == 2 || this.cardsToSelect == 3 || this.cardsToSelect == 4 || this.cardsToSelect == 5) ? this.selectedCards.size() - 1 : 0;
			if (this.nameObjectList.get(cardIndex).state == NameObject.State.SHOWN)
				if (this.selectedCards.size() == this.cardsToSelect)
					this.state = State.HIDE_UNSELECTED;
				else
					this.state = State.START;
		} else if (this.state == State.HIDE_UNSELECTED) {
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
}
