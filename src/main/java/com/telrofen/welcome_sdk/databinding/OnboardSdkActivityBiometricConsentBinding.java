/*
 * Inflates the biometric consent layout and binds two buttons, a consent checkbox, its container,
 * a scroll area and two text views. inflateBiometricConsent checks seven child ids in a fixed
 * order. It throws on the first one that is missing, so no partial binding is ever returned.
 * Callers use the public button, checkbox and message fields, while the remaining references stay
 * private to this class.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityBiometricConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Filled from layout id btnCancel, and continueButton from btnContinue, consentCheckbox from
   * checkBoxSign and message from textViewTitle. Search the layout by those ids, not by these
   * field names.
   */
  @NonNull
  public final IncodeButton declineButton;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final CheckBox consentCheckbox;

  @NonNull
  private LinearLayout consentContainer;

  @NonNull
  private ScrollView scrollContent;

  @NonNull
  private IncodeTextView textViewDesc;

  @NonNull
  public final IncodeTextView message;

  /**
   * Parameters follow the layout ids, and the constructor maps them onto differently named fields.
   * The six IncodeButton and IncodeTextView parameters come in same-typed pairs, so swapping two
   * arguments would compile but bind the wrong view.
   */
  private OnboardSdkActivityBiometricConsentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncodeButton btnCancel, @NonNull IncodeButton btnContinue,
      @NonNull CheckBox checkBoxSign, @NonNull LinearLayout consentContainer,
      @NonNull ScrollView scrollContent, @NonNull IncodeTextView textViewDesc,
      @NonNull IncodeTextView textViewTitle) {
    this.rootLayout = rootLayout;
    this.declineButton = btnCancel;
    this.continueButton = btnContinue;
    this.consentCheckbox = checkBoxSign;
    this.consentContainer = consentContainer;
    this.scrollContent = scrollContent;
    this.textViewDesc = textViewDesc;
    this.message = textViewTitle;
  }

  /**
   * Same instance as getRoot(), returned with its ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivityBiometricConsentBinding inflateBiometricConsent(
      @NonNull LayoutInflater inflater) {
    // Inflated detached, with a null parent and attachToRoot false, so layout params on the root
    // are not resolved against a parent and the caller attaches the view.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_biometric_consent, null, false);
    int viewId = R.ViewIds.btnCancel;
    missingId: {
      IncodeButton btnCancel = ViewBindings.findChildViewById(rootView, viewId);
      if (btnCancel == null) {
        break missingId;
      }

      viewId = R.ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, viewId);
      if (btnContinue == null) {
        break missingId;
      }

      viewId = R.ViewIds.checkBoxSign;
      CheckBox checkBoxSign = ViewBindings.findChildViewById(rootView, viewId);
      if (checkBoxSign == null) {
        break missingId;
      }

      viewId = R.ViewIds.consentContainer;
      LinearLayout consentContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (consentContainer == null) {
        break missingId;
      }

      viewId = R.ViewIds.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, viewId);
      if (scrollContent == null) {
        break missingId;
      }

      viewId = R.ViewIds.textViewDesc;
      IncodeTextView textViewDesc = ViewBindings.findChildViewById(rootView, viewId);
      if (textViewDesc == null) {
        break missingId;
      }

      // This is the last lookup, reached only after all six earlier ones have succeeded.
      viewId = R.ViewIds.textViewTitle;
      IncodeTextView textViewTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // has a different type.
      return new OnboardSdkActivityBiometricConsentBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, checkBoxSign, consentContainer, scrollContent, textViewDesc, textViewTitle);
    }
    // Example: when scrollContent is absent, the first four lookups pass and the break leaves
    // viewId equal to R.ViewIds.scrollContent, so the message reports that id and textViewDesc and
    // textViewTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
