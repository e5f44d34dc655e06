/*
 * Sends a click on the meaning result screen to the fragment by index: 0 opens the feedback
 * dialog, 1 the rate dialog, and any other value navigates up.
 */
package ui.listeners;

import android.view.View;

import com.braravia.tarot.ui.result.ResultMeaningFragment;

public final class MeaningClickListener implements View.OnClickListener {
    
    public final ResultMeaningFragment fragment;
    public final int index;
    
    public MeaningClickListener(ResultMeaningFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }
    
    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: fragment.showFeedbackDialog(); break;
            case 1: fragment.showRateDialog(); break;
            default: fragment.navigateUp(); break;
        }
    }
}
