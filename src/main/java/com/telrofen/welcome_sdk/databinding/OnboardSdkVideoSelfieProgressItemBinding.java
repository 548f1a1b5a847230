/*
 * Inflates the video selfie progress item layout and binds its two image views and its root
 * ConstraintLayout into one object. The constructor is private, so a binding is only made through
 * inflate, which first looks up each required child and then builds the instance. getRoot and
 * getRootLayout both return the same root layout. The container field also holds that root view,
 * cast from the inflated view.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeImageView;

public final class OnboardSdkVideoSelfieProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeImageView progressBar;

  @NonNull
  public final IncodeImageView progressItemIcon;

  @NonNull
  private ConstraintLayout container;

  private OnboardSdkVideoSelfieProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeImageView progressBar, @NonNull IncodeImageView progressItemIcon,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressItemIcon = progressItemIcon;
    this.container = container;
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

  @NonNull
  public static OnboardSdkVideoSelfieProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller must add
    // the returned root view itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_selfie_progress_item, parent, false);
    int id;
    // Each lookup stores its ID in id before searching, so when a child is absent, the break
    // leaves id naming that child for the error message below.
    missingId: {
      id = R.id.ivVsProgressBar;
      IncodeImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivVsProgressItemIcon;
      IncodeImageView progressItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressItemIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout,
      // or this line throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new OnboardSdkVideoSelfieProgressItemBinding((ConstraintLayout) rootView, progressBar,
          progressItemIcon, container);
    }
    // Reached only through a break, and id then holds the first ID whose view was not found;
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
