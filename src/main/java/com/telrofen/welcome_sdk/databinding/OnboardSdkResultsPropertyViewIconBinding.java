/*
 * Binds an already-inflated view tree holding a status image and two text views, and exposes them
 * as typed public final fields. The static bind method looks each child up under the given root in
 * a fixed order. It either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkResultsPropertyViewIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final IncodeTextView tvIndex;

  @NonNull
  public final IncodeTextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private OnboardSdkResultsPropertyViewIconBinding(@NonNull View rootView,
      @NonNull ImageView statusIcon, @NonNull IncodeTextView tvIndex,
      @NonNull IncodeTextView tvName) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkResultsPropertyViewIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The image is stored in statusIcon although its lookup id is ivStatus, so renaming either
      // side must keep this pairing.
      id = R.ViewIds.ivStatus;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvIndex;
      IncodeTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      IncodeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new OnboardSdkResultsPropertyViewIconBinding(rootView, statusIcon, tvIndex, tvName);
    }
    // Reached only through a break, and id still holds the value set just before the failed
    // lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
