/*
 * Wraps the views of the daily tarot result screen so callers reach them through typed final
 * fields instead of lookups. The inflate overloads build the view tree from the layout resource
 * and hand its root to bind. bind looks each required child up by id in a fixed order and fails
 * fast with the resource name of the first one absent. The rate footer is wrapped in a nested
 * binding, and the root doubles as parentViewId.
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

public final class ActivityDailytarotGameResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final Button gameRestartButton;

  @NonNull
  public final TextView interpretationText;

  /**
   * Same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final RelativeLayout parentViewId;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout rateCard;

  /**
   * Nested binding over the included footer rather than a raw view, so the footer's own children
   * are already resolved.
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

  public ActivityDailytarotGameResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardText, @NonNull Button gameRestartButton,
      @NonNull TextView interpretationText, @NonNull RelativeLayout parentViewId,
      @NonNull TextView phoneText, @NonNull LinearLayout rateCard,
      @NonNull RateFooterBinding rateFooter, @NonNull RecyclerView resultListView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout shareCard,
      @NonNull TextView todayDate) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.gameRestartButton = gameRestartButton;
    this.interpretationText = interpretationText;
    this.parentViewId = parentViewId;
    this.phoneText = phoneText;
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

  /**
   * Shortcut for a detached tree: with no parent, no parent layout params are applied and nothing
   * is attached.
   */
  @NonNull
  public static ActivityDailytarotGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailytarotGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards by hand, so when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_dailytarot_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailytarotGameResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labelled block: any failed lookup breaks out to the exception below, and only a full set of
    // views reaches the return.
    missingId: {
      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.gameRestartButton;
      Button gameRestartButton = ViewBindings.findChildViewById(rootView, id);
      if (gameRestartButton == null) {
        break missingId;
      }

      id = R.id.interpretationText;
      TextView interpretationText = ViewBindings.findChildViewById(rootView, id);
      if (interpretationText == null) {
        break missingId;
      }

      // No lookup here, because the root itself is this view; a root that is not a RelativeLayout
      // fails with a ClassCastException.
      RelativeLayout parentViewId = (RelativeLayout) rootView;

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.rate_card;
      LinearLayout rateCard = ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      id = R.id.rate_footer;
      View rateFooter = ViewBindings.findChildViewById(rootView, id);
      if (rateFooter == null) {
        break missingId;
      }
      // Delegates to the footer's own bind, which checks the footer's children and may throw for
      // those in turn.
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

      return new ActivityDailytarotGameResultBinding((RelativeLayout) rootView, cardText,
          gameRestartButton, interpretationText, parentViewId, phoneText, rateCard,
          binding_rateFooter, resultListView, scrollView, shareCard, todayDate);
    }
    // Reached only via break; turns the numeric id into its resource name, e.g.
    // com.braravia.tarot:id/todayDate when the last lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
