package com.google.firebase.concurrent;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.binding.ScrollBinding;
import app.binding.SettingsBinding;
import app.ui2.ViewBindingFactory;

import com.braravia.tarot.R;

/**
 * One class for several small callbacks; the number given to the constructor picks the job.
 */
public final class h_2 implements ViewBindingFactory {
    public final int a;

    public h_2(int a) {
        this.a = a;
    }

    @Override
    public Object inflate(LayoutInflater inflater, ViewGroup container) {
        switch (a) {
            case 15:
                return new ScrollBinding((ScrollView) inflater.inflate(R.layout.fragment_about, container, false));
            case 17:
                return SettingsBinding.inflate(inflater, container);
            default:
                throw new IllegalStateException("h_2(" + a + ") inflates nothing");
        }
    }
}
