/*
 * Sends a click on the one-card result screen to the fragment: index 0 opens the feedback dialog
 * and any other value opens the rate dialog. This variant never navigates up.
 */
package ui.listeners;

import android.view.View;

import com.braravia.tarot.ui.result.ResultOneCardFragment;

public final class OneCardClickListener implements View.OnClickListener {
    
    public final ResultOneCardFragment fragment;
    public final int index;
    
    public OneCardClickListener(ResultOneCardFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }
    
    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: fragment.showFeedbackDialog(); break;
            default: fragment.showRateDialog(); break;
        }
    }
}
