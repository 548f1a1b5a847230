/*
 * Inflates the user-consent layout and binds eight required views under a ConstraintLayout root: a
 * continue button, a wrapper layout, a toggle button with its text, two dividers, a title text and
 * a WebView. Several public field names differ from the layout ids they are read from, and that
 * mapping lives in inflate and the constructor. inflate throws at the first missing view, so a
 * returned binding has every field set.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.R.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityUserConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from the layout id btnContinue, exposed under the name consentButton.
   */
  @NonNull
  public final IncodeButton consentButton;

  @NonNull
  private LinearLayout checkBoxConsentWrapper;

  @NonNull
  public final ToggleButton consentCheckbox;

  /**
   * Bound from the layout id consent_text.
   */
  @NonNull
  public final IncodeTextView consentCheckboxText;

  @NonNull
  private View divider;

  @NonNull
  private View dividerBottom;

  /**
   * Bound from the layout id textViewTitle.
   */
  @NonNull
  public final IncodeTextView titleText;

  /**
   * Bound from the layout id webView.
   */
  @NonNull
  public final WebView consentWebView;

  /**
   * The parameters keep the layout id names while the fields use different ones; here each
   * id-named view is assigned to its field.
   */
  private OnboardSdkActivityUserConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull LinearLayout checkBoxConsentWrapper,
      @NonNull ToggleButton consentCheckbox, @NonNull IncodeTextView consentText,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull IncodeTextView textViewTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.consentButton = btnContinue;
    this.checkBoxConsentWrapper = checkBoxConsentWrapper;
    this.consentCheckbox = consentCheckbox;
    this.consentCheckboxText = consentText;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.titleText = textViewTitle;
    this.consentWebView = webView;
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
  public static OnboardSdkActivityUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_user_consent, null, false);
    // The lookups follow the constructor's parameter order, and id is rewritten before each one.
    // So if btnContinue and the wrapper are found but consent_checkbox is missing, id is left at
    // ViewIds.consent_checkbox.
    int id  = ViewIds.btnContinue;
    IncodeButton btnContinue = ViewBindings.findChildViewById(view, id);
    if (btnContinue != null) {
      id  = ViewIds.checkBoxConsentWrapper;
      LinearLayout checkBoxConsentWrapper = ViewBindings.findChildViewById(view, id);
      if (checkBoxConsentWrapper != null) {
        id  = ViewIds.consent_checkbox;
        ToggleButton consentCheckbox = ViewBindings.findChildViewById(view, id);
        if (consentCheckbox != null) {
          id  = ViewIds.consent_text;
          IncodeTextView consentText = ViewBindings.findChildViewById(view, id);
          if (consentText != null) {
            id  = ViewIds.divider;
            // divider and dividerBottom are looked up as plain View, so any widget type with those
            // ids satisfies the check.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
              id  = ViewIds.dividerBottom;
              View dividerBottom = ViewBindings.findChildViewById(view, id);
              if (dividerBottom != null) {
                id  = ViewIds.textViewTitle;
                IncodeTextView textViewTitle = ViewBindings.findChildViewById(view, id);
                if (textViewTitle != null) {
                  id  = ViewIds.webView;
                  WebView webView = ViewBindings.findChildViewById(view, id);
                  if (webView != null) {
                    return new OnboardSdkActivityUserConsentBinding((ConstraintLayout) view,
                        btnContinue, checkBoxConsentWrapper, consentCheckbox, consentText, divider,
                        dividerBottom, textViewTitle, webView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName converts the failing id into package:type/entry form for the exception
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
