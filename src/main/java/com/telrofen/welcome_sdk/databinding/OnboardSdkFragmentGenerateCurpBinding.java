/*
 * Inflates the CURP generation form, whose root is a ScrollView, and looks up eight child views: a
 * continue button, gender and state spinners, three name inputs, a birth-date text and a title.
 * inflate checks them in a fixed order and throws on the first absent one, naming it by resource
 * name. Seven views are public for callers to read and fill, while the title is private but still
 * required. getRoot returns the root as a View and getRootScrollView returns the same object typed
 * as ScrollView.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeSpinner;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentGenerateCurpBinding implements ViewBinding {
  /**
   * A ScrollView rather than a ConstraintLayout, so the root cast in inflate and the typed getter
   * both depend on the layout's top element being a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeSpinner dropDownGender;

  @NonNull
  public final IncodeSpinner dropDownState;

  @NonNull
  public final IncodeEditText editTextFirstLastName;

  @NonNull
  public final IncodeEditText editTextName;

  @NonNull
  public final IncodeEditText editTextSecondLastName;

  @NonNull
  public final IncodeTextView textViewBirthDate;

  /**
   * Private and not read by the shown methods, but inflate throws if the layout has no tvTitle.
   */
  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Takes all eight children plus the root; it only assigns them, as inflate has already checked
   * each one for null.
   */
  private OnboardSdkFragmentGenerateCurpBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeSpinner dropDownGender,
      @NonNull IncodeSpinner dropDownState, @NonNull IncodeEditText editTextFirstLastName,
      @NonNull IncodeEditText editTextName, @NonNull IncodeEditText editTextSecondLastName,
      @NonNull IncodeTextView textViewBirthDate, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dropDownGender = dropDownGender;
    this.dropDownState = dropDownState;
    this.editTextFirstLastName = editTextFirstLastName;
    this.editTextName = editTextName;
    this.editTextSecondLastName = editTextSecondLastName;
    this.textViewBirthDate = textViewBirthDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ScrollView so callers can scroll it without a cast.
   */
  @NonNull
  public final ScrollView getRootScrollView() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentGenerateCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is used only for layout params since attachToRoot is false, leaving the root
    // detached.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_generate_curp, parent, false);
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Control leaves this block either through the return, with all eight found, or by break to
    // the throw, with id set to the first missing view.
    missingId: {
      id = R.ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Both spinners are IncodeSpinner, so the views with these ids must be of that class for the
      // typed assignments to succeed.
      id = R.ViewIds.dropDownGender;
      IncodeSpinner dropDownGender = ViewBindings.findChildViewById(root, id);
      if (dropDownGender == null) {
        break missingId;
      }

      id = R.ViewIds.dropDownState;
      IncodeSpinner dropDownState = ViewBindings.findChildViewById(root, id);
      if (dropDownState == null) {
        break missingId;
      }

      id = R.ViewIds.editTextFirstLastName;
      IncodeEditText editTextFirstLastName = ViewBindings.findChildViewById(root, id);
      if (editTextFirstLastName == null) {
        break missingId;
      }

      id = R.ViewIds.editTextName;
      IncodeEditText editTextName = ViewBindings.findChildViewById(root, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.ViewIds.editTextSecondLastName;
      IncodeEditText editTextSecondLastName = ViewBindings.findChildViewById(root, id);
      if (editTextSecondLastName == null) {
        break missingId;
      }

      // The birth date is a text view rather than an input, so it is looked up as IncodeTextView
      // like the title.
      id = R.ViewIds.textViewBirthDate;
      IncodeTextView textViewBirthDate = ViewBindings.findChildViewById(root, id);
      if (textViewBirthDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; swapping two same-typed
      // arguments such as the three name inputs would compile and silently bind the wrong views.
      return new OnboardSdkFragmentGenerateCurpBinding((ScrollView) root, btnContinue,
          dropDownGender, dropDownState, editTextFirstLastName, editTextName, editTextSecondLastName,
          textViewBirthDate, tvTitle);
    }
    // Maps the failing id to its resource name so the exception identifies the missing form view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
