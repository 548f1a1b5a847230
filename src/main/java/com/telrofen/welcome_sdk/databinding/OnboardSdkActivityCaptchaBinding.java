/*
 * Binds the captcha screen's inflated layout to typed fields. inflate builds the view tree with a
 * ScrollView root, looks up eight child views by id in a fixed order, and passes them to the
 * private constructor only when every one is found. A missing view ends the lookup and raises a
 * NullPointerException naming that view's resource, so a returned binding never holds a null view.
 * Callers read the public fields and attach getRoot themselves.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final ScrollView scrollView;

  @NonNull
  public final IncodeButton btnSubmit;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final OtpTextView otpCaptcha;

  @NonNull
  public final IncodeTextView txtCaptcha;

  @NonNull
  private IncodeTextView txtCaptchaTitle;

  @NonNull
  public final IncodeTextView txtError;

  @NonNull
  public final IncodeTextView txtFeedback;

  /**
   * Private, so instances come only from inflate, which has already checked every argument for
   * null.
   */
  private OnboardSdkActivityCaptchaBinding(@NonNull ScrollView scrollView,
      @NonNull IncodeButton btnSubmit, @NonNull ImageView ivLogoTop, @NonNull ProgressBar loader,
      @NonNull OtpTextView otpCaptcha, @NonNull IncodeTextView txtCaptcha,
      @NonNull IncodeTextView txtCaptchaTitle, @NonNull IncodeTextView txtError,
      @NonNull IncodeTextView txtFeedback) {
    this.scrollView = scrollView;
    this.btnSubmit = btnSubmit;
    this.ivLogoTop = ivLogoTop;
    this.loader = loader;
    this.otpCaptcha = otpCaptcha;
    this.txtCaptcha = txtCaptcha;
    this.txtCaptchaTitle = txtCaptchaTitle;
    this.txtError = txtError;
    this.txtFeedback = txtFeedback;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return scrollView;
  }

  /**
   * Returns the same object as getRoot, typed as ScrollView so callers need no cast.
   */
  @NonNull
  public final ScrollView getRootScrollView() {
    return scrollView;
  }

  /**
   * Creates a new view tree on each call and attaches it nowhere, so the caller must add getRoot
   * to a parent.
   */
  @NonNull
  public static OnboardSdkActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, attachToRoot is ignored, and the root's layout_ attributes produce no
    // LayoutParams until the root is added to a parent.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_captcha, null, false);
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.ViewIds.btnSubmit;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // id; the check below turns that into a jump out of the block.
      IncodeButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.ViewIds.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.ViewIds.otpCaptcha;
      OtpTextView otpCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (otpCaptcha == null) {
        break missingId;
      }

      id = R.ViewIds.txtCaptcha;
      IncodeTextView txtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptcha == null) {
        break missingId;
      }

      id = R.ViewIds.txtCaptchaTitle;
      IncodeTextView txtCaptchaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptchaTitle == null) {
        break missingId;
      }

      id = R.ViewIds.txtError;
      IncodeTextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.ViewIds.txtFeedback;
      IncodeTextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView; this line
      // runs only after all eight lookups succeed.
      return new OnboardSdkActivityCaptchaBinding((ScrollView) rootView, btnSubmit, ivLogoTop,
          loader, otpCaptcha, txtCaptcha, txtCaptchaTitle, txtError, txtFeedback);
    }
    // getResourceName turns the integer id into a package:type/entry name, so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
