/*
 * Wraps a layout whose only bound view is its CoordinatorLayout root; no children are looked up,
 * so bind just checks and casts the root.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.braravia.tarot.R;

public final class ActivityNewPreGameBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public ActivityNewPreGameBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPreGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_new_pre_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPreGameBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup here would otherwise dereference rootView before
    // it is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws a ClassCastException.
    return new ActivityNewPreGameBinding((CoordinatorLayout) rootView);
  }
}
