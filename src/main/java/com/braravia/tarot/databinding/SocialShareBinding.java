/*
 * Binds the social_share layout: a LinearLayout root holding five AppCompatImageButton share
 * buttons. The inflate overloads build the view tree and call bind, which resolves the buttons by
 * ID one after another and aborts at the first missing one. Each button is exposed as a public
 * final field, so it can be reached directly from the binding after bind returns.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class SocialShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton shareFacebook;

  @NonNull
  public final AppCompatImageButton shareFacebookMessenger;

  @NonNull
  public final AppCompatImageButton shareInstagram;

  @NonNull
  public final AppCompatImageButton shareTwitter;

  @NonNull
  public final AppCompatImageButton shareWhatsapp;

  public SocialShareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton shareFacebook,
      @NonNull AppCompatImageButton shareFacebookMessenger,
      @NonNull AppCompatImageButton shareInstagram, @NonNull AppCompatImageButton shareTwitter,
      @NonNull AppCompatImageButton shareWhatsapp) {
    this.rootView = rootView;
    this.shareFacebook = shareFacebook;
    this.shareFacebookMessenger = shareFacebookMessenger;
    this.shareInstagram = shareInstagram;
    this.shareTwitter = shareTwitter;
    this.shareWhatsapp = shareWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_share, parent, false);
    // Attaching is done here and not by the inflater, so bind always sees the layout's own root. A
    // null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialShareBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, and a break leaves it at the missing view's ID. For
    // example, it holds shareInstagram if the first two buttons were found but that one was not.
    int id;
    missingId: {
      id = R.id.shareFacebook;
      AppCompatImageButton shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.shareFacebookMessenger;
      AppCompatImageButton shareFacebookMessenger = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebookMessenger == null) {
        break missingId;
      }

      id = R.id.shareInstagram;
      AppCompatImageButton shareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (shareInstagram == null) {
        break missingId;
      }

      id = R.id.shareTwitter;
      AppCompatImageButton shareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.shareWhatsapp;
      AppCompatImageButton shareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      // All five buttons were found, but the root must be a LinearLayout or the cast throws.
      return new SocialShareBinding((LinearLayout) rootView, shareFacebook,
          shareFacebookMessenger, shareInstagram, shareTwitter, shareWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, which includes the package
    // and type, not just the short ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
