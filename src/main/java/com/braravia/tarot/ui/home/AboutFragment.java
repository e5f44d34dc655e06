package com.braravia.tarot.ui.home;

import app.ui2.BaseBindingFragment;

import com.google.firebase.concurrent.h_2;

/**
 * Each fragment in these files passes its own distinct number to h_2.
 */
public class AboutFragment extends BaseBindingFragment {
    public AboutFragment() {
        super(new h_2(15));
    }
}
