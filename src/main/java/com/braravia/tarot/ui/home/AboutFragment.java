package com.braravia.tarot.ui.home;

import app.ui.BaseBindingFragment;

import com.braravia.tarot.manager.AppCallbacks;

/**
 * Each fragment in these files passes its own distinct number to AppCallbacks.
 */
public class AboutFragment extends BaseBindingFragment {
    public AboutFragment() {
        super(new AppCallbacks(15));
    }
}
