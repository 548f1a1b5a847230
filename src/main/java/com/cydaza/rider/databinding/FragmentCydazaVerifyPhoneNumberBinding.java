/*
 * Gives typed access to the phone-number entry screen: a continue button, a phone-number field and
 * a top bar view under a FrameLayout root. inflate builds
 * R.layout.fragment_cydaza_verify_phone_number and passes the root to bind. bind requires all
 * three children before it builds the binding.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormPhoneNumberField;

public final class FragmentCydazaVerifyPhoneNumberBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly or through getRoot. Both give the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final FormPhoneNumberField phoneNumberFormField;

  /**
   * Held only as View, so any more specific type it has in the layout is not visible without a
   * cast.
   */
  @NonNull
  public final View phoneNumberTopBar;

  private FragmentCydazaVerifyPhoneNumberBinding(@NonNull FrameLayout rootView, @NonNull BrandButton continueButton, @NonNull FormPhoneNumberField phoneNumberFormField, @NonNull View phoneNumberTopBar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.phoneNumberFormField = phoneNumberFormField;
    this.phoneNumberTopBar = phoneNumberTopBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCydazaVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCydazaVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root. A true attachToParent then adds it to parent
    // by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cydaza_verify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches continueButton, phoneNumberFormField and phoneNumberTopBar in that order. Example: if
   * only the top bar is missing, id ends at R.id.phoneNumberTopBar and that name appears in the
   * exception.
   */
  @NonNull
  public static FragmentCydazaVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberFormField;
      FormPhoneNumberField phoneNumberFormField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberFormField == null) {
        break missingId;
      }

      id = R.id.phoneNumberTopBar;
      View phoneNumberTopBar = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTopBar == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new FragmentCydazaVerifyPhoneNumberBinding((FrameLayout) rootView, continueButton, phoneNumberFormField, phoneNumberTopBar);
    }
    // Converts the failed id into its resource name so the NullPointerException text names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
