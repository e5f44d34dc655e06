/*
 * Wraps the game screen's views: a show-result button and a prompt text under a RelativeLayout
 * root. bind looks both children up in order, stops at the first absent one and throws with its
 * resource name. Otherwise it stores the root as both rootView and parentViewId.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonShowResult;

  @NonNull
  public final TextView chooseCardsText;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final RelativeLayout parentViewId;

  public ActivityGameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonShowResult, @NonNull TextView chooseCardsText,
      @NonNull RelativeLayout parentViewId) {
    this.rootView = rootView;
    this.buttonShowResult = buttonShowResult;
    this.chooseCardsText = chooseCardsText;
    this.parentViewId = parentViewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw; a complete lookup returns
    // from inside it.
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

      // Cast rather than looked up, so a non-RelativeLayout root throws a ClassCastException.
      RelativeLayout parentViewId = (RelativeLayout) rootView;

      return new ActivityGameBinding((RelativeLayout) rootView, buttonShowResult, chooseCardsText,
          parentViewId);
    }
    // getResourceName maps the id kept from the failed lookup to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
