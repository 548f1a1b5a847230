/*
 * Gives a screen direct, typed references to the views of the phone number input layout. inflate
 * builds the view tree, looks up five children by ID in a fixed order and passes them to the
 * private constructor. When one of them is absent it throws instead of returning a partial
 * binding. getRoot and getRootLayout return the same root object, typed as View and as
 * ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentInputPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final CheckBox optInCheckBox;

  @NonNull
  public final IncodeEditText phoneNumberInput;

  @NonNull
  private View separator;

  @NonNull
  private IncodeTextView titleText;

  /**
   * Private, so within this class instances come from inflate, which passes views already checked
   * for null.
   */
  private OnboardSdkFragmentInputPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton continueButton, @NonNull CheckBox optInCheckBox,
      @NonNull IncodeEditText phoneNumberInput, @NonNull View separator,
      @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.optInCheckBox = optInCheckBox;
    this.phoneNumberInput = phoneNumberInput;
    this.separator = separator;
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
  public static OnboardSdkFragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the inflated root is not added to parent; a non-null parent is still
    // used to build its layout parameters.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_input_phone_number, parent, false);
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed; if
    // several views are absent the error names the first one in this order.
    missingId: {
      id = R.ViewIds.btnContinue;
      IncodeButton continueButton = ViewBindings.findChildViewById(root, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.checkBoxOptIn;
      CheckBox optInCheckBox = ViewBindings.findChildViewById(root, id);
      if (optInCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.editTextPhoneNumber;
      IncodeEditText phoneNumberInput = ViewBindings.findChildViewById(root, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new OnboardSdkFragmentInputPhoneNumberBinding((ConstraintLayout) root, continueButton,
          optInCheckBox, phoneNumberInput, separator, titleText);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
