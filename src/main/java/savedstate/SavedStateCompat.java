/*
 * Reads the game and the deck type from a saved-state Bundle with the class-checked
 * getSerializable added in API 33.
 */
package savedstate;

import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.braravia.tarot.game.BaseGame;

/**
 * The typed saved-state reads of API 33 and above.
 */
@RequiresApi(33)
public final class SavedStateCompat {
    private SavedStateCompat() {
    }

    public static BaseGame getGame(Bundle bundle) {
        // Returns null when the key is absent or holds another type; "game" is the key
        // PlayClickListener writes.
        return bundle.getSerializable("game", BaseGame.class);
    }

    public static BaseGame.CardsType getCardsType(Bundle bundle) {
        return bundle.getSerializable("deck", BaseGame.CardsType.class);
    }
}
