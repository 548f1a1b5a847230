/*
 * Inflates the selfie tutorial layout and binds eight required children beneath its
 * ConstraintLayout root: a continue button, age and logo images, a Lottie animation view, a
 * guideline and three text views. inflate checks them one at a time in constructor-argument order.
 * It stops at the first absent view and throws with that view's resource name. Callers reach the
 * button, age image, animation and the three text views through public fields; the logo image and
 * guideline are kept private.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.R.ViewIds;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityTutorialSelfieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final IncodeLottieAnimationView lottieAnimationView;

  @NonNull
  private Guideline onboardSdkGuideline4;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final IncodeTextView tvSubtitle;

  @NonNull
  public final IncodeTextView tvTitle;

  /**
   * Private; the parameter order matches the lookup order in inflate, and inflate has already
   * checked every argument for null.
   */
  private OnboardSdkActivityTutorialSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull ImageView ivAge, @NonNull ImageView ivLogoTop,
      @NonNull IncodeLottieAnimationView lottieAnimationView, @NonNull Guideline onboardSdkGuideline4,
      @NonNull TextView tvInstructions, @NonNull IncodeTextView tvSubtitle,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivAge = ivAge;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.onboardSdkGuideline4 = onboardSdkGuideline4;
    this.tvInstructions = tvInstructions;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root as getRoot, typed as ConstraintLayout.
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
  public static OnboardSdkActivityTutorialSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not added anywhere, and its XML layout params are not resolved
    // against a container.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_selfie, null, false);
    int id  = ViewIds.btnContinue;
    IncodeButton btnContinue = ViewBindings.findChildViewById(view, id);
    if (btnContinue != null) {
      id  = ViewIds.ivAge;
      ImageView ivAge = ViewBindings.findChildViewById(view, id);
      if (ivAge != null) {
        id  = ViewIds.ivLogoTop;
        ImageView ivLogoTop = ViewBindings.findChildViewById(view, id);
        if (ivLogoTop != null) {
          id  = ViewIds.lottieAnimationView;
          IncodeLottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, id);
          if (lottieAnimationView != null) {
            // The resource id uses underscores (onboard_sdk_guideline4) while the field is
            // camel-cased (onboardSdkGuideline4). Renaming the id in the layout means updating
            // this lookup too.
            id  = ViewIds.onboard_sdk_guideline4;
            Guideline onboardSdkGuideline4 = ViewBindings.findChildViewById(view, id);
            if (onboardSdkGuideline4 != null) {
              // tvInstructions is a plain TextView, unlike the two IncodeTextView fields, so the
              // layout element must be a TextView or a subclass for the assignment to succeed.
              id  = ViewIds.tvInstructions;
              TextView tvInstructions = ViewBindings.findChildViewById(view, id);
              if (tvInstructions != null) {
                id  = ViewIds.tvSubtitle;
                IncodeTextView tvSubtitle = ViewBindings.findChildViewById(view, id);
                if (tvSubtitle != null) {
                  id  = ViewIds.tvTitle;
                  IncodeTextView tvTitle = ViewBindings.findChildViewById(view, id);
                  if (tvTitle != null) {
                    // Reached only after all eight lookups succeed. The root is cast to
                    // ConstraintLayout, so a different root element type in the layout throws
                    // ClassCastException here.
                    return new OnboardSdkActivityTutorialSelfieBinding((ConstraintLayout) view,
                        btnContinue, ivAge, ivLogoTop, lottieAnimationView, onboardSdkGuideline4,
                        tvInstructions, tvSubtitle, tvTitle);
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the last attempted lookup. For example, it is ViewIds.tvSubtitle if the
    // animation, guideline and instructions were found but the subtitle was not.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
