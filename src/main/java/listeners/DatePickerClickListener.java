/*
 * Any tap on the view it is attached to opens the date screen's picker through showDatePicker; the
 * kind is stored but never checked.
 */
package listeners;

import android.view.View;

import com.braravia.tarot.ui.game.GameDateFragment;

/**
 * Kind 1 is the date screen's confirm button.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final GameDateFragment fragment;
    public final int kind;

    public DatePickerClickListener(GameDateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        fragment.showDatePicker();
    }
}
