/*
 * Inflates the onboard_sdk_activity_machine_learning_consent layout and binds its root
 * ConstraintLayout to seven required children: a continue button, a check box, two dividers, a
 * scroll container and two text views. The button, check box and both text views are public
 * fields; the dividers and scroll view sit in private fields. inflate checks the children in
 * declaration order and throws a NullPointerException naming the first absent ID, so a built
 * instance has every child set.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityMachineLearningConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  private View divider;

  @NonNull
  private View dividerBottom;

  @NonNull
  private ScrollView scrollContent;

  @NonNull
  public final IncodeTextView consentText;

  @NonNull
  public final IncodeTextView titleText;

  /**
   * Private so only inflate, once all seven lookups pass, can build an instance; checkBoxSign is
   * stored as consentCheckBox, textViewConsent as consentText and textViewTitle as titleText.
   */
  private OnboardSdkActivityMachineLearningConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull CheckBox checkBoxSign, @NonNull View divider,
      @NonNull View dividerBottom, @NonNull ScrollView scrollContent,
      @NonNull IncodeTextView textViewConsent, @NonNull IncodeTextView textViewTitle) {
    this.rootView = rootView;
    this.continueButton = btnContinue;
    this.consentCheckBox = checkBoxSign;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.scrollContent = scrollContent;
    this.consentText = textViewConsent;
    this.titleText = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, returned with its ConstraintLayout type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityMachineLearningConsentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the inflated root comes back unattached and attaching
    // it is left to the caller.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_machine_learning_consent, null, false);
    int id;
    // Each step writes id before searching, so a break leaves id at the ID that failed; the return
    // is reached only when all seven searches found a view.
    resourceMissing: {
      id = R.ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(view, id);
      if (btnContinue == null) {
        break resourceMissing;
      }

      id = R.ViewIds.checkBoxSign;
      CheckBox checkBoxSign = ViewBindings.findChildViewById(view, id);
      if (checkBoxSign == null) {
        break resourceMissing;
      }

      id = R.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break resourceMissing;
      }

      id = R.ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(view, id);
      if (dividerBottom == null) {
        break resourceMissing;
      }

      id = R.ViewIds.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(view, id);
      if (scrollContent == null) {
        break resourceMissing;
      }

      id = R.ViewIds.textViewConsent;
      IncodeTextView textViewConsent = ViewBindings.findChildViewById(view, id);
      if (textViewConsent == null) {
        break resourceMissing;
      }

      id = R.ViewIds.textViewTitle;
      IncodeTextView textViewTitle = ViewBindings.findChildViewById(view, id);
      if (textViewTitle == null) {
        break resourceMissing;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new OnboardSdkActivityMachineLearningConsentBinding((ConstraintLayout) view, btnContinue,
          checkBoxSign, divider, dividerBottom, scrollContent, textViewConsent, textViewTitle);
    }
    // Example: if only scrollContent is absent, the first four lookups succeed, the fifth breaks
    // out, and the message carries the scrollContent resource name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
