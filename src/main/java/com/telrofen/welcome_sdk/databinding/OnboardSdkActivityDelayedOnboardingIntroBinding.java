/*
 * Binds the delayed-onboarding intro layout, rooted in a ConstraintLayout, to six child views: two
 * images, a button, a Guideline and two text views. inflate resolves them by id in declaration
 * order and returns a binding only if all six are present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id. Only btnContinue is public;
 * the other children sit in private fields.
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
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class OnboardSdkActivityDelayedOnboardingIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  private ImageView btnClose;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  private ImageView ivNoInternet;

  @NonNull
  private Guideline onboardSdkGuideline;

  @NonNull
  private TextView tvNoInternet;

  @NonNull
  private TextView tvNoInternetDescription;

  private OnboardSdkActivityDelayedOnboardingIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull IncodeButton btnContinue,
      @NonNull ImageView ivNoInternet, @NonNull Guideline onboardSdkGuideline,
      @NonNull TextView tvNoInternet, @NonNull TextView tvNoInternetDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.ivNoInternet = ivNoInternet;
    this.onboardSdkGuideline = onboardSdkGuideline;
    this.tvNoInternet = tvNoInternet;
    this.tvNoInternetDescription = tvNoInternetDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, returned with its ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityDelayedOnboardingIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes take effect only once the caller adds
    // it to a container.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_delayed_onboarding_intro, null,
        false);
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.ViewIds.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // The id constant uses the layout's snake_case name onboard_sdk_guideline, unlike the
      // camelCase field it fills.
      id = R.ViewIds.onboard_sdk_guideline;
      // A Guideline is a ConstraintLayout helper that positions other views and is not drawn
      // itself; it is still required, so its absence aborts inflation.
      Guideline onboardSdkGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onboardSdkGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.ViewIds.tvNoInternetDescription;
      TextView tvNoInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetDescription == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new OnboardSdkActivityDelayedOnboardingIntroBinding((ConstraintLayout) rootView,
          btnClose, btnContinue, ivNoInternet, onboardSdkGuideline, tvNoInternet,
          tvNoInternetDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
