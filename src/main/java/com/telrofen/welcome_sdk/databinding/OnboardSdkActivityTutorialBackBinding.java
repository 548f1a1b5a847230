/*
 * Inflates the tutorial back screen and binds its continue button, logo, animation view, title and
 * subtitles to fields. inflateTutorialBack finds the six children in order and throws naming the
 * first missing id. Otherwise it builds the binding, whose getRoot provides the detached tree for
 * display.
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
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityTutorialBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IncodeButton btnContinue;

  /**
   * Required during inflation, but private with no accessor, so callers of the binding cannot
   * reach it.
   */
  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final IncodeLottieAnimationView lottieAnimationView;

  @NonNull
  private IncodeTextView tvSubtitle1;

  @NonNull
  private IncodeTextView tvSubtitle2;

  @NonNull
  public final IncodeTextView tvTitle;

  /**
   * Private so instances come only from inflateTutorialBack, after every lookup has succeeded.
   */
  private OnboardSdkActivityTutorialBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull ImageView ivLogoTop,
      @NonNull IncodeLottieAnimationView lottieAnimationView, @NonNull IncodeTextView tvSubtitle1,
      @NonNull IncodeTextView tvSubtitle2, @NonNull IncodeTextView tvTitle) {
    this.rootLayout = rootView;
    this.btnContinue = btnContinue;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Returns the same root as getRoot, typed as ConstraintLayout so its methods need no cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivityTutorialBackBinding inflateTutorialBack(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays detached until the caller attaches
    // getRoot.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_back, null, false);
    int viewId;
    // A null lookup breaks out here with viewId still holding the failing id, skipping the return.
    // For example, if only tvSubtitle2 is absent, the exception names tvSubtitle2's resource.
    missingId: {
    viewId = R.ViewIds.btnContinue;
    IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, viewId);
    if (btnContinue == null) {
      break missingId;
    }

    viewId = R.ViewIds.ivLogoTop;
    ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, viewId);
    if (ivLogoTop == null) {
      break missingId;
    }

    viewId = R.ViewIds.lottieAnimationView;
    // The declared type drives the generic lookup, so a view with this id but another class throws
    // ClassCastException rather than returning null.
    IncodeLottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, viewId);
    if (lottieAnimationView == null) {
      break missingId;
    }

    viewId = R.ViewIds.tvSubtitle1;
    IncodeTextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, viewId);
    if (tvSubtitle1 == null) {
      break missingId;
    }

    viewId = R.ViewIds.tvSubtitle2;
    IncodeTextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, viewId);
    if (tvSubtitle2 == null) {
      break missingId;
    }

    viewId = R.ViewIds.tvTitle;
    IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
    if (tvTitle == null) {
      break missingId;
    }

    return new OnboardSdkActivityTutorialBackBinding((ConstraintLayout) rootView, btnContinue,
        ivLogoTop, lottieAnimationView, tvSubtitle1, tvSubtitle2, tvTitle);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
