/*
 * Wraps the paywall screen's view tree in a holder that exposes its root ScrollView, one Button,
 * four ImageViews and nine TextViews as final fields. Callers reach it through inflate, which
 * builds the tree from R.layout.activity_paywall, optionally attaches it, and hands the root to
 * bind. bind looks up each child by resource ID and either returns an instance or throws. An
 * instance built by bind holds no null child, and every reference points into that one inflated
 * tree.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing the
 * layout type.
 */
public final class ActivityPaywallBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ScrollView, so a layout whose
   * root is another type fails with ClassCastException instead of returning.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView paywallLimitedOffer;

  @NonNull
  public final TextView paywallSubtitleNoAds;

  @NonNull
  public final TextView paywallSubtitleOneTime;

  @NonNull
  public final TextView paywallSubtitleUnlimited;

  @NonNull
  public final TextView paywallTakeAdvantage;

  @NonNull
  public final TextView paywallTextNoAds;

  @NonNull
  public final TextView paywallTextOneTime;

  @NonNull
  public final TextView paywallTextUnlimited;

  @NonNull
  public final TextView paywallTitle;

  /**
   * Stores the views as given without checking them. bind is the path that guarantees each
   * argument was found, so a direct caller takes on that responsibility.
   */
  public ActivityPaywallBinding(@NonNull ScrollView rootView, @NonNull Button buyButton,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull TextView paywallLimitedOffer,
      @NonNull TextView paywallSubtitleNoAds, @NonNull TextView paywallSubtitleOneTime,
      @NonNull TextView paywallSubtitleUnlimited, @NonNull TextView paywallTakeAdvantage,
      @NonNull TextView paywallTextNoAds, @NonNull TextView paywallTextOneTime,
      @NonNull TextView paywallTextUnlimited, @NonNull TextView paywallTitle) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.paywallLimitedOffer = paywallLimitedOffer;
    this.paywallSubtitleNoAds = paywallSubtitleNoAds;
    this.paywallSubtitleOneTime = paywallSubtitleOneTime;
    this.paywallSubtitleUnlimited = paywallSubtitleUnlimited;
    this.paywallTakeAdvantage = paywallTakeAdvantage;
    this.paywallTextNoAds = paywallTextNoAds;
    this.paywallTextOneTime = paywallTextOneTime;
    this.paywallTextUnlimited = paywallTextUnlimited;
    this.paywallTitle = paywallTitle;
  }

  /**
   * Returns the same ScrollView held in rootView, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The root's layout attributes then
   * have no parent to build their LayoutParams against.
   */
  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that parent type.
    // Attaching is left false so inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    // Attachment is done here by hand, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a failed lookup it names exactly the
    // missing view.
    int id;
    // Each lookup breaks out of this labeled block on the first null, skipping the constructor
    // call. For example, if paywall_title is absent, all earlier lookups succeed, id ends as
    // R.id.paywall_title, and control falls through to the throw below.
    missingId: {
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.paywall_limited_offer;
      TextView paywallLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (paywallLimitedOffer == null) {
        break missingId;
      }

      id = R.id.paywall_subtitle_no_ads;
      TextView paywallSubtitleNoAds = ViewBindings.findChildViewById(rootView, id);
      if (paywallSubtitleNoAds == null) {
        break missingId;
      }

      id = R.id.paywall_subtitle_one_time;
      TextView paywallSubtitleOneTime = ViewBindings.findChildViewById(rootView, id);
      if (paywallSubtitleOneTime == null) {
        break missingId;
      }

      id = R.id.paywall_subtitle_unlimited;
      TextView paywallSubtitleUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (paywallSubtitleUnlimited == null) {
        break missingId;
      }

      id = R.id.paywall_take_advantage;
      TextView paywallTakeAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (paywallTakeAdvantage == null) {
        break missingId;
      }

      id = R.id.paywall_text_no_ads;
      TextView paywallTextNoAds = ViewBindings.findChildViewById(rootView, id);
      if (paywallTextNoAds == null) {
        break missingId;
      }

      id = R.id.paywall_text_one_time;
      TextView paywallTextOneTime = ViewBindings.findChildViewById(rootView, id);
      if (paywallTextOneTime == null) {
        break missingId;
      }

      id = R.id.paywall_text_unlimited;
      TextView paywallTextUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (paywallTextUnlimited == null) {
        break missingId;
      }

      id = R.id.paywall_title;
      TextView paywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned non-null. The root itself is not
      // looked up but cast.
      return new ActivityPaywallBinding((ScrollView) rootView, buyButton, imageView3, imageView4,
          imageView6, imageView7, paywallLimitedOffer, paywallSubtitleNoAds, paywallSubtitleOneTime,
          paywallSubtitleUnlimited, paywallTakeAdvantage, paywallTextNoAds, paywallTextOneTime,
          paywallTextUnlimited, paywallTitle);
    }
    // The numeric ID is turned into its resource name for a readable message, in the form
    // "com.braravia.tarot:id/paywall_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning a partly bound object, so a layout
    // missing any required ID is caught at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
