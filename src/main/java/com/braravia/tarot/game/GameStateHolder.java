/*
 * Pairs one game with a LiveData holding its state, which is set to START as soon as the holder is
 * built.
 */
package com.braravia.tarot.game;

import androidx.lifecycle.MutableLiveData;

public final class GameStateHolder {

    public final MutableLiveData<BaseGame.State> state;
    public final BaseGame game;

    public GameStateHolder(BaseGame game) {
        this.game = game;
        state = new MutableLiveData<>();
        state.setValue(BaseGame.State.START);
    }

}
