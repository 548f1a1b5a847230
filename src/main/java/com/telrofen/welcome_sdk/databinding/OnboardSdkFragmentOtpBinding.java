/*
 * Gives typed access to ten views of the OTP layout: seven as public fields and three in private
 * fields. inflate builds the view tree without attaching it and finds each child by ID in a fixed
 * order. It constructs the binding only when all ten are present; otherwise it throws with the
 * name of the first ID not found. getRoot and getRootLayout return the same ConstraintLayout, so
 * callers pick whichever static type they need.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton submitButton;

  @NonNull
  public final OtpTextView otpInput;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final IncodeTextView bottomText;

  @NonNull
  public final IncodeTextView errorText;

  @NonNull
  public final IncodeTextView subtitleText;

  @NonNull
  public final IncodeTextView titleText;

  @NonNull
  private ImageView logoImage;

  @NonNull
  private ProgressBar loader;

  @NonNull
  private IncodeTextView progressText;

  /**
   * Parameters follow the lookup order in inflate rather than the field order, so a new view has
   * to be inserted at the same position in this signature and in the call at the end of inflate.
   */
  private OnboardSdkFragmentOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton submitButton, @NonNull ImageView logoImage, @NonNull ProgressBar loader,
      @NonNull OtpTextView otpInput, @NonNull LinearLayout progressContainer,
      @NonNull IncodeTextView bottomText, @NonNull IncodeTextView errorText,
      @NonNull IncodeTextView progressText, @NonNull IncodeTextView subtitleText,
      @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.loader = loader;
    this.otpInput = otpInput;
    this.progressContainer = progressContainer;
    this.bottomText = bottomText;
    this.errorText = errorText;
    this.progressText = progressText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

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
  public static OnboardSdkFragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the returned root is detached and adding it to a container is left
    // to the caller, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_otp, parent, false);
    int id;
    // The labeled block turns every failed lookup into one exit path: id always holds the last ID
    // tried, so after a break it names the view that was null. Example: if txtError is absent, the
    // first six lookups succeed, id is set to R.ViewIds.txtError, and control jumps past the
    // return.
    missingId: {
      id = R.ViewIds.btnSubmit;
      IncodeButton submitButton = ViewBindings.findChildViewById(root, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.ViewIds.ivLogoTop;
      ImageView logoImage = ViewBindings.findChildViewById(root, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.ViewIds.loader;
      ProgressBar loader = ViewBindings.findChildViewById(root, id);
      if (loader == null) {
        break missingId;
      }

      id = R.ViewIds.otpInput;
      OtpTextView otpInput = ViewBindings.findChildViewById(root, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.ViewIds.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(root, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.ViewIds.txtBottom;
      IncodeTextView bottomText = ViewBindings.findChildViewById(root, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.ViewIds.txtError;
      IncodeTextView errorText = ViewBindings.findChildViewById(root, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.ViewIds.txtProgress;
      IncodeTextView progressText = ViewBindings.findChildViewById(root, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.ViewIds.txtSubtitle;
      IncodeTextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.ViewIds.txtTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new OnboardSdkFragmentOtpBinding((ConstraintLayout) root, submitButton, logoImage,
          loader, otpInput, progressContainer, bottomText, errorText, progressText, subtitleText,
          titleText);
    }
    // getResourceName yields the full resource name of the failing ID for the message; the
    // NullPointerException propagates to whoever called inflate.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
