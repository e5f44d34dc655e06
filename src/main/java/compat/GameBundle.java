/*
 * Reads the serialized game under "game" with the typed getSerializable, which exists only from
 * API 33, hence the annotation.
 */
package compat;

import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.braravia.tarot.game.BaseGame;

/**
 * The typed Bundle read of API 33 and above.
 */
@RequiresApi(33)
public final class GameBundle {
    private GameBundle() {
    }

    public static BaseGame getGame(Bundle bundle) {
        // Gives null when the key is missing or holds another type.
        return bundle.getSerializable("game", BaseGame.class);
    }
}
