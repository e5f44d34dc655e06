package com.google.firebase.concurrent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.NestedRecyclerBinding;
import app.binding.ScrollListBinding;
import app.ui2.ViewBindingFactory;

import binding.SingleGameBinding;

import com.braravia.tarot.R;

/**
 * One class serves several callbacks; kind picks the callback a method acts for. As a
 * ViewBindingFactory, kind 19 inflates the card-meanings deck list, 20 the mode list and 21 the
 * single-mode pre-game screen.
 */
public final class h_2 implements ViewBindingFactory {

    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object inflate(LayoutInflater inflater, ViewGroup container) {
        switch (kind) {
            case 19: {
                View view = inflater.inflate(R.layout.nested_list, container, false);
                return new NestedRecyclerBinding((NestedScrollView) view, (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView));
            }
            case 20: {
                View view = inflater.inflate(R.layout.nested_list, container, false);
                return new ScrollListBinding((NestedScrollView) view, (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView));
            }
            case 21:
                return SingleGameBinding.inflate(inflater, container);
            default:
                throw new IllegalStateException("No binding for kind " + kind);
        }
    }
}
