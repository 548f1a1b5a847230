/*
 * Inflates the selfie circle camera screen layout and gathers its child views into one holder, so
 * callers reach them as typed fields instead of repeated id lookups. The static inflate method is
 * the only way to build an instance. It inflates the layout without a parent, looks up each child
 * in a fixed order and hands all of them to the private constructor. Every lookup except two must
 * succeed, and the first that finds nothing ends construction with an exception naming the missing
 * resource. The two optional views may be stored as null, and the root view is kept both as the
 * binding's root and as a separate layout field.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivitySelfieCircleCameraBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. Both getRoot and getRootConstraintLayout return it, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  private LinearLayout bgSpoofWarning;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final IncodeButton btnShutter;

  @NonNull
  public final IncodeButton btnTryAgain;

  /**
   * Same object as rootView. inflate assigns it from the cast root rather than from a child
   * lookup, so it can never be reported missing.
   */
  @NonNull
  private ConstraintLayout rootLayout;

  @NonNull
  private View cameraLidBackground;

  @NonNull
  public final IncodeTextView cameraLidText;

  @NonNull
  private FrameLayout cameraPreview;

  @NonNull
  public final ImageView circleMainAnchor;

  @NonNull
  public final OverlayWithHoleImageView circularCameraOverlay;

  @NonNull
  public final ConstraintLayout errorFeedbackView;

  @NonNull
  public final ConstraintLayout errorFeedbackViewContent;

  @NonNull
  public final ImageView ivBaseGrayCircleCameraOutline;

  /**
   * One of the two views inflate does not check. It is null when the inflated layout has no view
   * with this id, so code reading it must test it first.
   */
  @Nullable
  private ImageView ivDetectingCameraOutline;

  @NonNull
  public final ImageView ivFailCameraOutline;

  @NonNull
  public final ImageView ivGetReadyCameraOutline;

  @NonNull
  public final ImageView ivGrayCircleCameraOutline;

  @NonNull
  public final ImageView ivLogoTop;

  @NonNull
  public final ImageView ivOvalFaceFrame;

  @NonNull
  public final ImageView ivOvalFaceFrameDarkOverlay;

  @NonNull
  public final ImageView ivSelfieLogoTop;

  @NonNull
  public final ImageView ivSuccessCameraOutline;

  @NonNull
  private ImageView ivTitleIcon;

  @NonNull
  public final IncodeTextView manualCaptureInstructions;

  @NonNull
  public final Guideline onboardSdkGuideline;

  /**
   * Filled without a presence check, like ivDetectingCameraOutline, and left null when the layout
   * lacks the id. It is public, so callers must guard against null before use.
   */
  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final IncodeLottieAnimationView tutorialAnimationView;

  @NonNull
  public final IncodeTextView tvAttemptsRemaining;

  @NonNull
  public final IncodeTextView tvCustom;

  @NonNull
  public final IncodeTextView tvFeedback;

  @NonNull
  public final IncodeTextView tvScanFailedHint;

  @NonNull
  public final IncodeTextView tvScanFailedTitle;

  @NonNull
  private IncodeTextView txtSpoofWarning;

  @NonNull
  public final IncodeTextView txtTopMessage;

  /**
   * Only stores the given views and checks nothing itself; it relies on inflate having rejected
   * any missing required view. The argument order must match the call in inflate exactly, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private OnboardSdkActivitySelfieCircleCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgSpoofWarning, @NonNull LinearLayout bottomContainer,
      @NonNull IncodeButton btnShutter, @NonNull IncodeButton btnTryAgain,
      @NonNull ConstraintLayout rootLayout, @NonNull View cameraLidBackground,
      @NonNull IncodeTextView cameraLidText, @NonNull FrameLayout cameraPreview,
      @NonNull ImageView circleMainAnchor, @NonNull OverlayWithHoleImageView circularCameraOverlay,
      @NonNull ConstraintLayout errorFeedbackView,
      @NonNull ConstraintLayout errorFeedbackViewContent,
      @NonNull ImageView ivBaseGrayCircleCameraOutline,
      @Nullable ImageView ivDetectingCameraOutline, @NonNull ImageView ivFailCameraOutline,
      @NonNull ImageView ivGetReadyCameraOutline, @NonNull ImageView ivGrayCircleCameraOutline,
      @NonNull ImageView ivLogoTop, @NonNull ImageView ivOvalFaceFrame,
      @NonNull ImageView ivOvalFaceFrameDarkOverlay, @NonNull ImageView ivSelfieLogoTop,
      @NonNull ImageView ivSuccessCameraOutline, @NonNull ImageView ivTitleIcon,
      @NonNull IncodeTextView manualCaptureInstructions, @NonNull Guideline onboardSdkGuideline,
      @Nullable ProgressBar progressBar, @NonNull IncodeLottieAnimationView tutorialAnimationView,
      @NonNull IncodeTextView tvAttemptsRemaining, @NonNull IncodeTextView tvCustom,
      @NonNull IncodeTextView tvFeedback, @NonNull IncodeTextView tvScanFailedHint,
      @NonNull IncodeTextView tvScanFailedTitle, @NonNull IncodeTextView txtSpoofWarning,
      @NonNull IncodeTextView txtTopMessage) {
    this.rootView = rootView;
    this.bgSpoofWarning = bgSpoofWarning;
    this.bottomContainer = bottomContainer;
    this.btnShutter = btnShutter;
    this.btnTryAgain = btnTryAgain;
    this.rootLayout = rootLayout;
    this.cameraLidBackground = cameraLidBackground;
    this.cameraLidText = cameraLidText;
    this.cameraPreview = cameraPreview;
    this.circleMainAnchor = circleMainAnchor;
    this.circularCameraOverlay = circularCameraOverlay;
    this.errorFeedbackView = errorFeedbackView;
    this.errorFeedbackViewContent = errorFeedbackViewContent;
    this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
    this.ivDetectingCameraOutline = ivDetectingCameraOutline;
    this.ivFailCameraOutline = ivFailCameraOutline;
    this.ivGetReadyCameraOutline = ivGetReadyCameraOutline;
    this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
    this.ivLogoTop = ivLogoTop;
    this.ivOvalFaceFrame = ivOvalFaceFrame;
    this.ivOvalFaceFrameDarkOverlay = ivOvalFaceFrameDarkOverlay;
    this.ivSelfieLogoTop = ivSelfieLogoTop;
    this.ivSuccessCameraOutline = ivSuccessCameraOutline;
    this.ivTitleIcon = ivTitleIcon;
    this.manualCaptureInstructions = manualCaptureInstructions;
    this.onboardSdkGuideline = onboardSdkGuideline;
    this.progressBar = progressBar;
    this.tutorialAnimationView = tutorialAnimationView;
    this.tvAttemptsRemaining = tvAttemptsRemaining;
    this.tvCustom = tvCustom;
    this.tvFeedback = tvFeedback;
    this.tvScanFailedHint = tvScanFailedHint;
    this.tvScanFailedTitle = tvScanFailedTitle;
    this.txtSpoofWarning = txtSpoofWarning;
    this.txtTopMessage = txtTopMessage;
  }

  /**
   * Returns the same object as getRoot but typed as ConstraintLayout, so callers can use
   * constraint-specific methods without a cast.
   */
  @NonNull
  public final ConstraintLayout getRootConstraintLayout() {
    return rootView;
  }

  /**
   * Widens rootView to View to satisfy the ViewBinding contract. The object is the one inflate
   * produced, not a copy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each call inflates afresh, so two calls give two separate view trees and two bindings. It
   * throws NullPointerException when a required view is absent and ClassCastException if the
   * layout's root is not a ConstraintLayout.
   */
  @NonNull
  public static OnboardSdkActivitySelfieCircleCameraBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, unattached. Without a
    // parent, the root's layout_ attributes are not resolved here, so the caller decides how the
    // view is attached.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_selfie_circle_camera, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in declaration order and stop at the first failure, so only one missing view is
    // ever reported. For example, if both btnShutter and tvFeedback were absent, the message would
    // name btnShutter's resource and tvFeedback would never be searched.
    missingId: {
      id = R.ViewIds.bgSpoofWarning;
      LinearLayout bgSpoofWarning = ViewBindings.findChildViewById(rootView, id);
      if (bgSpoofWarning == null) {
        break missingId;
      }

      id = R.ViewIds.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btnShutter;
      IncodeButton btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.ViewIds.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // Casting the root here means a layout whose root is not a ConstraintLayout fails with
      // ClassCastException before any later child is checked, not with the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.camera_lid_background;
      View cameraLidBackground = ViewBindings.findChildViewById(rootView, id);
      if (cameraLidBackground == null) {
        break missingId;
      }

      id = R.ViewIds.camera_lid_text;
      IncodeTextView cameraLidText = ViewBindings.findChildViewById(rootView, id);
      if (cameraLidText == null) {
        break missingId;
      }

      id = R.ViewIds.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.ViewIds.circleMainAnchor;
      ImageView circleMainAnchor = ViewBindings.findChildViewById(rootView, id);
      if (circleMainAnchor == null) {
        break missingId;
      }

      id = R.ViewIds.circularCameraOverlay;
      OverlayWithHoleImageView circularCameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (circularCameraOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.errorFeedbackView;
      ConstraintLayout errorFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (errorFeedbackView == null) {
        break missingId;
      }

      id = R.ViewIds.errorFeedbackViewContent;
      ConstraintLayout errorFeedbackViewContent = ViewBindings.findChildViewById(rootView, id);
      if (errorFeedbackViewContent == null) {
        break missingId;
      }

      id = R.ViewIds.ivBaseGrayCircleCameraOutline;
      ImageView ivBaseGrayCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseGrayCircleCameraOutline == null) {
        break missingId;
      }

      // Optional lookup: the constant is passed directly, id is left unchanged and there is no
      // break. A missing view here can therefore never be what the exception reports.
      ImageView ivDetectingCameraOutline = ViewBindings.findChildViewById(rootView, R.ViewIds.ivDetectingCameraOutline);

      id = R.ViewIds.ivFailCameraOutline;
      ImageView ivFailCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivFailCameraOutline == null) {
        break missingId;
      }

      id = R.ViewIds.ivGetReadyCameraOutline;
      ImageView ivGetReadyCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivGetReadyCameraOutline == null) {
        break missingId;
      }

      id = R.ViewIds.ivGrayCircleCameraOutline;
      ImageView ivGrayCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivGrayCircleCameraOutline == null) {
        break missingId;
      }

      id = R.ViewIds.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.ViewIds.ivOvalFaceFrame;
      ImageView ivOvalFaceFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivOvalFaceFrame == null) {
        break missingId;
      }

      id = R.ViewIds.ivOvalFaceFrameDarkOverlay;
      ImageView ivOvalFaceFrameDarkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOvalFaceFrameDarkOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.ivSelfieLogoTop;
      ImageView ivSelfieLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieLogoTop == null) {
        break missingId;
      }

      id = R.ViewIds.ivSuccessCameraOutline;
      ImageView ivSuccessCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessCameraOutline == null) {
        break missingId;
      }

      id = R.ViewIds.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.ViewIds.manualCaptureInstructions;
      IncodeTextView manualCaptureInstructions = ViewBindings.findChildViewById(rootView, id);
      if (manualCaptureInstructions == null) {
        break missingId;
      }

      id = R.ViewIds.onboard_sdk_guideline;
      Guideline onboardSdkGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onboardSdkGuideline == null) {
        break missingId;
      }

      // Follows the same optional pattern as ivDetectingCameraOutline, so progressBar may reach
      // the constructor as null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.ViewIds.progressBar);

      id = R.ViewIds.tutorialAnimationView;
      IncodeLottieAnimationView tutorialAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAnimationView == null) {
        break missingId;
      }

      id = R.ViewIds.tvAttemptsRemaining;
      IncodeTextView tvAttemptsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsRemaining == null) {
        break missingId;
      }

      id = R.ViewIds.tvCustom;
      IncodeTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.ViewIds.tvFeedback;
      IncodeTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.ViewIds.tvScanFailedHint;
      IncodeTextView tvScanFailedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvScanFailedTitle;
      IncodeTextView tvScanFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedTitle == null) {
        break missingId;
      }

      id = R.ViewIds.txtSpoofWarning;
      IncodeTextView txtSpoofWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtSpoofWarning == null) {
        break missingId;
      }

      id = R.ViewIds.txtTopMessage;
      IncodeTextView txtTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTopMessage == null) {
        break missingId;
      }

      // Reached only when every required lookup returned a view, so all @NonNull arguments hold
      // real views. The root is cast again, giving the same object already stored as rootLayout.
      return new OnboardSdkActivitySelfieCircleCameraBinding((ConstraintLayout) rootView,
          bgSpoofWarning, bottomContainer, btnShutter, btnTryAgain, rootLayout, cameraLidBackground,
          cameraLidText, cameraPreview, circleMainAnchor, circularCameraOverlay, errorFeedbackView,
          errorFeedbackViewContent, ivBaseGrayCircleCameraOutline, ivDetectingCameraOutline,
          ivFailCameraOutline, ivGetReadyCameraOutline, ivGrayCircleCameraOutline, ivLogoTop,
          ivOvalFaceFrame, ivOvalFaceFrameDarkOverlay, ivSelfieLogoTop, ivSuccessCameraOutline,
          ivTitleIcon, manualCaptureInstructions, onboardSdkGuideline, progressBar,
          tutorialAnimationView, tvAttemptsRemaining, tvCustom, tvFeedback, tvScanFailedHint,
          tvScanFailedTitle, txtSpoofWarning, txtTopMessage);
    }
    // id still holds the constant of the lookup that failed, because each required lookup sets id
    // just before searching. getResourceName turns that number into a readable package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers need no throws clause. A screen built against a
    // mismatched layout fails at inflation instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
