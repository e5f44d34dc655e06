/*
 * A Runnable keyed by an index, where run ignores every index but 24. It changes a view's
 * visibility, so it must run on the main thread.
 */
package com.braravia.tarot.activity;

import android.view.View;


/**
 * UI-thread steps posted by GameActivity; 24 shows the result button.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final GameActivity activity;

    public IndexedRunnable(int index, GameActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (index == 24) {
            activity.resultButton.setVisibility(View.VISIBLE);
        }
    }
}
