/*
 * Wraps the date-game screen's views: a show-result button, a prompt text, a date picker and the
 * root. Inflating hands the root to bind, which checks the three children in order and names the
 * first missing id in a NullPointerException. The root is stored twice, as rootView and
 * parentViewId.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class ActivityDategameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonShowResult;

  @NonNull
  public final TextView chooseCardsText;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Same object as rootView, cast from the root in bind.
   */
  @NonNull
  public final RelativeLayout parentViewId;

  public ActivityDategameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonShowResult, @NonNull TextView chooseCardsText,
      @NonNull DatePicker datePicker, @NonNull RelativeLayout parentViewId) {
    this.rootView = rootView;
    this.buttonShowResult = buttonShowResult;
    this.chooseCardsText = chooseCardsText;
    this.datePicker = datePicker;
    this.parentViewId = parentViewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDategameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDategameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_dategame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDategameBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves it pointing at the missing view; e.g. if
    // datePicker is absent, id is R.id.datePicker when the exception is built.
    missingId: {
      id = R.id.buttonShowResult;
      Button buttonShowResult = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowResult == null) {
        break missingId;
      }

      id = R.id.chooseCardsText;
      TextView chooseCardsText = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardsText == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException rather than the
      // missing-view exception.
      RelativeLayout parentViewId = (RelativeLayout) rootView;

      return new ActivityDategameBinding((RelativeLayout) rootView, buttonShowResult,
          chooseCardsText, datePicker, parentViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
