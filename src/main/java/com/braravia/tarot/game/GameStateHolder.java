package com.braravia.tarot.game;

import androidx.lifecycle.V_2;

/**
 * Pairs one game with its state. Both fields are final, so a holder never changes games.
 */
public final class GameStateHolder {

    public final V_2 state;
    public final BaseGame game;

    public GameStateHolder(BaseGame game) {
        this.game = game;
        state = new V_2();
        // START is handed to state here, before any caller can reach the holder.
        state.i(BaseGame.State.START);
    }

}
