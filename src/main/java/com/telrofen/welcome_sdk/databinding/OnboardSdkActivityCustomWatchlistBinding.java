/*
 * Binds the custom watchlist layout, whose root is a ConstraintLayout, to an icon image and a
 * title text view. inflate looks up both children by id, icon first, and builds the binding only
 * when both exist; otherwise it throws a NullPointerException naming the first missing view.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityCustomWatchlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final IncodeTextView tvTitle;

  private OnboardSdkActivityCustomWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot; each call returns a new tree and
   * a new binding.
   */
  @NonNull
  public static OnboardSdkActivityCustomWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_custom_watchlist, null, false);
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.ViewIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new OnboardSdkActivityCustomWatchlistBinding((ConstraintLayout) rootView, ivIcon,
          tvTitle);
    }
    // If ivIcon is found but tvTitle is not, id still holds R.ViewIds.tvTitle here, so the message
    // names tvTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
