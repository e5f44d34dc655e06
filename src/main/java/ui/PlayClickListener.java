/*
 * On a tap, readies the fragment's game for its first allowed mode and navigates with the game in
 * a Bundle under "game". A birth-card game goes to the date picker; every other game goes to a
 * fixed destination.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import com.braravia.tarot.R;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.BirthCardGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.ui.pregame.PreGameSingleFragment;

/**
 * Kind 4 is the play button of a single-mode game: it starts the game's only mode and opens the
 * card table, or the date screen for the birth card.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final PreGameSingleFragment fragment;
    public final int kind;

    public PlayClickListener(PreGameSingleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        BaseGame game = fragment.game;
        // Resetting first keeps an earlier play's state out of the new one. allowedModes must be
        // non-empty, or get(0) throws.
        game.reset();
        game.setGameMode(game.allowedModes.get(0));
        game.setGameModeIndex(0);
        // The daily game prepares its result before it goes into the bundle, so the next screen
        // receives it ready.
        if (game instanceof DailyCardGame) {
            ((DailyCardGame) game).prepareResult(fragment.requireContext());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("game", game);
        if (game instanceof BirthCardGame) {
            fragment.navigate(R.id.nav_datepicker, bundle);
        } else {
            fragment.navigate(2131230803, bundle);
        }
    }
}
