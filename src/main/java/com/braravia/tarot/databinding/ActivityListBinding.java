/*
 * Wraps a RelativeLayout screen holding one grid view. bind finds the grid by id and throws a
 * NullPointerException with its resource name when it is absent. Otherwise it stores the root both
 * as rootView and as parentViewId.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final RelativeLayout parentViewId;

  public ActivityListBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridView,
      @NonNull RelativeLayout parentViewId) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.parentViewId = parentViewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only come from gridView, so the message always names it.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here.
      RelativeLayout parentViewId = (RelativeLayout) rootView;

      return new ActivityListBinding((RelativeLayout) rootView, gridView, parentViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
