/*
 * Inflates the antifraud layout and binds its ConstraintLayout root, a ProgressBar and a title
 * text view. The two children are looked up in order, and the first missing one aborts with a
 * NullPointerException naming its id.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityAntifraudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private ProgressBar loader;

  @NonNull
  private IncodeTextView tvTitle;

  private OnboardSdkActivityAntifraudBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ProgressBar loader, @NonNull IncodeTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.loader = loader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivityAntifraudBinding inflateAntifraud(
      @NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must place getRoot() into a window
    // or container.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_antifraud, null, false);
    int viewId = R.ViewIds.loader;
    missingId: {
      ProgressBar loader = ViewBindings.findChildViewById(rootView, viewId);
      if (loader == null) {
        break missingId;
      }

      viewId = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is safe only when the layout's top element is a ConstraintLayout, and
      // otherwise a ClassCastException is thrown.
      return new OnboardSdkActivityAntifraudBinding((ConstraintLayout) rootView, loader, tvTitle);
    }
    // Reached only through a break, and viewId is then R.ViewIds.loader or R.ViewIds.tvTitle,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
