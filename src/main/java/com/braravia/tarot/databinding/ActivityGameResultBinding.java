/*
 * Wraps the game result screen's views: a restart button, rate and share cards, a nested
 * rate-footer binding, a result list, a scroll view and a date text. inflate builds the tree, and
 * bind resolves each child by id in a fixed order, throwing with the name of the first missing id.
 * The root is cast into both rootView and parentViewId.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class ActivityGameResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button gameRestartButton;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout parentViewId;

  @NonNull
  public final LinearLayout rateCard;

  /**
   * Holds the footer's own binding, so its children are reached without further lookups.
   */
  @NonNull
  public final RateFooterBinding rateFooter;

  @NonNull
  public final RecyclerView resultListView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shareCard;

  @NonNull
  public final TextView todayDate;

  public ActivityGameResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button gameRestartButton, @NonNull RelativeLayout parentViewId,
      @NonNull LinearLayout rateCard, @NonNull RateFooterBinding rateFooter,
      @NonNull RecyclerView resultListView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout shareCard, @NonNull TextView todayDate) {
    this.rootView = rootView;
    this.gameRestartButton = gameRestartButton;
    this.parentViewId = parentViewId;
    this.rateCard = rateCard;
    this.rateFooter = rateFooter;
    this.resultListView = resultListView;
    this.scrollView = scrollView;
    this.shareCard = shareCard;
    this.todayDate = todayDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameResultBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the message after a break names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.gameRestartButton;
      Button gameRestartButton = ViewBindings.findChildViewById(rootView, id);
      if (gameRestartButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so it throws a ClassCastException for a non-RelativeLayout
      // root before later views are checked.
      RelativeLayout parentViewId = (RelativeLayout) rootView;

      id = R.id.rate_card;
      LinearLayout rateCard = ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      // The footer is first found as a plain View, then wrapped; a missing footer is reported
      // here, and a missing footer child by RateFooterBinding.bind.
      id = R.id.rate_footer;
      View rateFooter = ViewBindings.findChildViewById(rootView, id);
      if (rateFooter == null) {
        break missingId;
      }
      RateFooterBinding binding_rateFooter = RateFooterBinding.bind(rateFooter);

      id = R.id.resultListView;
      RecyclerView resultListView = ViewBindings.findChildViewById(rootView, id);
      if (resultListView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_card;
      LinearLayout shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.todayDate;
      TextView todayDate = ViewBindings.findChildViewById(rootView, id);
      if (todayDate == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field of the result is null.
      return new ActivityGameResultBinding((RelativeLayout) rootView, gameRestartButton,
          parentViewId, rateCard, binding_rateFooter, resultListView, scrollView, shareCard,
          todayDate);
    }
    // Example: if share_card is missing, the checks up to scrollView pass, id stays
    // R.id.share_card, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
