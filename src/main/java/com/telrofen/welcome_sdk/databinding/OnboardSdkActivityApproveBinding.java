/*
 * Inflates the approve layout and binds a button, two rounded square images, a state icon, a
 * message text view and the root container. Children are looked up in a fixed order. The first
 * missing id aborts inflation with a NullPointerException, and otherwise every field is set.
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
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityApproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Filled from layout id btnTryAgain. Most fields here differ from their ids: detectedImage comes
   * from ivSelfie, resultIcon from ivState, resultContainer from ivStateContainer and resultText
   * from tvMessage.
   */
  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage detectedImage;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage resultContainer;

  /**
   * Refers to the same object as rootLayout and getRoot(), not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final IncodeTextView resultText;

  private OnboardSdkActivityApproveBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncodeButton btnTryAgain, @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull ImageView ivState, @NonNull RoundedCornersFixedWidthSquareImage ivStateContainer,
      @NonNull ConstraintLayout rootContainer, @NonNull IncodeTextView tvMessage) {
    this.rootLayout = rootLayout;
    this.continueButton = btnTryAgain;
    this.detectedImage = ivSelfie;
    this.resultIcon = ivState;
    this.resultContainer = ivStateContainer;
    this.rootContainer = rootContainer;
    this.resultText = tvMessage;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivityApproveBinding inflateApprove(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_approve, null, false);
    int viewId = R.ViewIds.btnTryAgain;
    missingId: {
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(rootView, viewId);
      if (btnTryAgain == null) {
        break missingId;
      }

      viewId = R.ViewIds.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = ViewBindings.findChildViewById(rootView, viewId);
      if (ivSelfie == null) {
        break missingId;
      }

      viewId = R.ViewIds.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, viewId);
      if (ivState == null) {
        break missingId;
      }

      viewId = R.ViewIds.ivStateContainer;
      RoundedCornersFixedWidthSquareImage ivStateContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (ivStateContainer == null) {
        break missingId;
      }

      // Taken from the root itself without a lookup, so it cannot trigger the missing-view path.
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before
      // tvMessage is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      viewId = R.ViewIds.tvMessage;
      IncodeTextView tvMessage = ViewBindings.findChildViewById(rootView, viewId);
      if (tvMessage == null) {
        break missingId;
      }

      return new OnboardSdkActivityApproveBinding((ConstraintLayout) rootView, btnTryAgain, ivSelfie,
          ivState, ivStateContainer, rootContainer, tvMessage);
    }
    // viewId holds whichever of the five looked-up ids was missing first, for example
    // R.ViewIds.ivState when only btnTryAgain and ivSelfie were found.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
