/*
 * Pairs an index with a text for GameActivity. run does nothing for any index but 3, and because
 * it sets a view's text it must run on the main thread.
 */
package com.braravia.tarot.activity;


/**
 * UI-thread steps posted by GameActivity with a text; 3 sets the prompt over the table.
 */
public final class IndexedPairRunnable implements Runnable {
    public final int index;
    public final GameActivity activity;
    public final String text;

    public IndexedPairRunnable(int index, GameActivity activity, String text) {
        this.index = index;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (index == 3) {
            activity.chooseCardsText.setText(text);
        }
    }
}
