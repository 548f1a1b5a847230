/*
 * Inflates the video-selfie layout and binds six required views: a fragment container, a feedback
 * icon and center text, an upload-success layout, a progress ConstraintLayout and a RecyclerView.
 * The root is itself a ConstraintLayout, separate from the nested layoutVideoSelfieProgress field.
 * inflate resolves the children in order and throws on the first missing one. Only
 * fragmentContainer is kept private.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.R.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityVideoSelfieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so callers cannot reach the container through the binding.
   */
  @NonNull
  private FrameLayout fragmentContainer;

  @NonNull
  public final IncodeImageView ivFeedbackIcon;

  @NonNull
  public final LinearLayout layoutUploadSuccess;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView and from getRootLayout's
   * result.
   */
  @NonNull
  public final ConstraintLayout layoutVideoSelfieProgress;

  @NonNull
  public final RecyclerView rvProgressBar;

  @NonNull
  public final IncodeTextView tvFeedbackCenter;

  private OnboardSdkActivityVideoSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull IncodeImageView ivFeedbackIcon,
      @NonNull LinearLayout layoutUploadSuccess,
      @NonNull ConstraintLayout layoutVideoSelfieProgress, @NonNull RecyclerView rvProgressBar,
      @NonNull IncodeTextView tvFeedbackCenter) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.layoutUploadSuccess = layoutUploadSuccess;
    this.layoutVideoSelfieProgress = layoutVideoSelfieProgress;
    this.rvProgressBar = rvProgressBar;
    this.tvFeedbackCenter = tvFeedbackCenter;
  }

  /**
   * Returns the outer root, not layoutVideoSelfieProgress.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityVideoSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is detached and its XML layout params are not applied
    // against any container.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_video_selfie, null, false);
    // The lookup starts with fragmentContainer. If it is missing, the first branch fails at once
    // with id already naming it, and no later view is tried.
    int id  = ViewIds.fragmentContainer;
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
    if (fragmentContainer != null) {
      id  = ViewIds.ivFeedbackIcon;
      IncodeImageView ivFeedbackIcon = ViewBindings.findChildViewById(view, id);
      if (ivFeedbackIcon != null) {
        id  = ViewIds.layoutUploadSuccess;
        LinearLayout layoutUploadSuccess = ViewBindings.findChildViewById(view, id);
        if (layoutUploadSuccess != null) {
          id  = ViewIds.layoutVideoSelfieProgress;
          ConstraintLayout layoutVideoSelfieProgress = ViewBindings.findChildViewById(view, id);
          if (layoutVideoSelfieProgress != null) {
            id  = ViewIds.rvProgressBar;
            RecyclerView rvProgressBar = ViewBindings.findChildViewById(view, id);
            if (rvProgressBar != null) {
              id  = ViewIds.tvFeedbackCenter;
              IncodeTextView tvFeedbackCenter = ViewBindings.findChildViewById(view, id);
              if (tvFeedbackCenter != null) {
                // All six views were found. The cast requires the layout root itself to be a
                // ConstraintLayout; otherwise it throws ClassCastException.
                return new OnboardSdkActivityVideoSelfieBinding((ConstraintLayout) view,
                    fragmentContainer, ivFeedbackIcon, layoutUploadSuccess,
                    layoutVideoSelfieProgress, rvProgressBar, tvFeedbackCenter);
              }
            }
          }
        }
      }
    }
    // id holds the failing lookup, for example ViewIds.rvProgressBar when the four views before it
    // were found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
