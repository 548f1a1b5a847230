/*
 * Binds the onboard_sdk_activity_id_info layout: editable fields for name, document number and
 * address, text views for the two dates, a photo view, a sex RadioGroup with two buttons, and a
 * continue button. inflate looks up twenty children in a fixed order and constructs the binding
 * only if all are present; otherwise it throws, naming the first missing id. The radio buttons
 * found under rbFemale and rbMale are published as femaleRadio and maleRadio. The label TextViews,
 * containers, scroll view and title are kept private.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityIdInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeEditText address;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  private ConstraintLayout buttonContainer;

  @NonNull
  public final IncodeTextView dateOfBirth;

  @NonNull
  public final IncodeEditText documentNumber;

  @NonNull
  public final IncodeTextView expiryDate;

  @NonNull
  private LinearLayout formContainer;

  @NonNull
  public final IncodeEditText fullName;

  /**
   * A custom image class: the cast in inflate fails with ClassCastException if the view under
   * idPhoto is of any other class.
   */
  @NonNull
  public final RoundedCornersFixedWidthSquareImage idPhoto;

  @NonNull
  private NestedScrollView onboardSdkNestedscrollview;

  /**
   * Holds the view found under id rbFemale; the field name differs from the id, so look for
   * rbFemale in the layout, not femaleRadio.
   */
  @NonNull
  public final RadioButton femaleRadio;

  /**
   * Holds the view found under id rbMale.
   */
  @NonNull
  public final RadioButton maleRadio;

  /**
   * A RadioGroup keeps at most one child RadioButton checked; getCheckedRadioButtonId returns -1
   * when none is checked.
   */
  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  private IncodeTextView tvTitle;

  @NonNull
  private TextView addressLabel;

  @NonNull
  private TextView dateOfBirthLabel;

  @NonNull
  private TextView documentNumberLabel;

  @NonNull
  private TextView expiryDateLabel;

  @NonNull
  private TextView fullNameLabel;

  @NonNull
  private TextView sexLabel;

  /**
   * Parameter order follows the lookup order in inflate, not the field declaration order. Many
   * parameters share a type (TextView, IncodeEditText, IncodeTextView), so two swapped arguments
   * still compile and silently wire a field to the wrong view.
   */
  private OnboardSdkActivityIdInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeEditText address, @NonNull TextView addressLabel,
      @NonNull IncodeButton btnContinue, @NonNull ConstraintLayout buttonContainer,
      @NonNull IncodeTextView dateOfBirth, @NonNull TextView dateOfBirthLabel,
      @NonNull IncodeEditText documentNumber, @NonNull TextView documentNumberLabel,
      @NonNull IncodeTextView expiryDate, @NonNull TextView expiryDateLabel,
      @NonNull LinearLayout formContainer, @NonNull IncodeEditText fullName,
      @NonNull TextView fullNameLabel, @NonNull RoundedCornersFixedWidthSquareImage idPhoto,
      @NonNull NestedScrollView onboardSdkNestedscrollview, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgSex, @NonNull TextView sexLabel,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.address = address;
    this.addressLabel = addressLabel;
    this.btnContinue = btnContinue;
    this.buttonContainer = buttonContainer;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.documentNumber = documentNumber;
    this.documentNumberLabel = documentNumberLabel;
    this.expiryDate = expiryDate;
    this.expiryDateLabel = expiryDateLabel;
    this.formContainer = formContainer;
    this.fullName = fullName;
    this.fullNameLabel = fullNameLabel;
    this.idPhoto = idPhoto;
    this.onboardSdkNestedscrollview = onboardSdkNestedscrollview;
    // The parameters rbFemale and rbMale are stored in femaleRadio and maleRadio.
    this.femaleRadio = rbFemale;
    this.maleRadio = rbMale;
    this.rgSex = rgSex;
    this.sexLabel = sexLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the root stays detached until the caller adds getRoot() to
    // a window or container.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_id_info, null, false);
    // Updated before each lookup so that, after a break, it identifies the missing view.
    int id;
    // Any break jumps past the return to the throw at the end.
    missingId: {
      id = R.ViewIds.address;
      // findChildViewById returns null when no descendant of rootView has this id; a view of
      // another class fails the cast with ClassCastException.
      IncodeEditText address = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.ViewIds.addressLabel;
      TextView addressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.buttonContainer;
      ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.dateOfBirth;
      IncodeTextView dateOfBirth = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.ViewIds.dateOfBirthLabel;
      TextView dateOfBirthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.ViewIds.documentNumber;
      IncodeEditText documentNumber = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.ViewIds.documentNumberLabel;
      TextView documentNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (documentNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.expiryDate;
      IncodeTextView expiryDate = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.ViewIds.expiryDateLabel;
      TextView expiryDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.formContainer;
      LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.ViewIds.fullName;
      IncodeEditText fullName = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.ViewIds.fullNameLabel;
      TextView fullNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullNameLabel == null) {
        break missingId;
      }

      id = R.ViewIds.idPhoto;
      RoundedCornersFixedWidthSquareImage idPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (idPhoto == null) {
        break missingId;
      }

      // The R id is snake_case while the field is camelCase; both refer to the same
      // NestedScrollView.
      id = R.ViewIds.onboard_sdk_nestedscrollview;
      NestedScrollView onboardSdkNestedscrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (onboardSdkNestedscrollview == null) {
        break missingId;
      }

      id = R.ViewIds.rbFemale;
      RadioButton rbFemale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.ViewIds.rbMale;
      RadioButton rbMale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.ViewIds.rgSex;
      RadioGroup rgSex = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.ViewIds.sexLabel;
      TextView sexLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sexLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the argument order must match the
      // constructor's parameter list exactly.
      return new OnboardSdkActivityIdInfoBinding((ConstraintLayout) rootView, address, addressLabel,
          btnContinue, buttonContainer, dateOfBirth, dateOfBirthLabel, documentNumber,
          documentNumberLabel, expiryDate, expiryDateLabel, formContainer, fullName, fullNameLabel,
          idPhoto, onboardSdkNestedscrollview, rbFemale, rbMale, rgSex, sexLabel, tvTitle);
    }
    // Example: with address and addressLabel present but btnContinue absent, id holds
    // R.ViewIds.btnContinue and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
