/*
 * Binds the rate_footer layout: a LinearLayout root with a text view and two image buttons,
 * noButton and yesButton. The inflate overloads create the tree and delegate to bind. bind
 * resolves the three children by ID and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.braravia.tarot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.tarot.R;

public final class RateFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton noButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageButton yesButton;

  public RateFooterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton noButton,
      @NonNull TextView textView, @NonNull AppCompatImageButton yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.textView = textView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params. Attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rate_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateFooterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after an early break it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.noButton;
      AppCompatImageButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.yesButton;
      AppCompatImageButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root other than LinearLayout fails the
      // cast.
      return new RateFooterBinding((LinearLayout) rootView, noButton, textView, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
