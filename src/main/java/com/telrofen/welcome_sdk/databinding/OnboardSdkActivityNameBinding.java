/*
 * Inflates the onboard_sdk_activity_name layout and binds its root ConstraintLayout to a continue
 * button, an edit field, a separator view and a title. Only the button and edit field are public.
 * inflate verifies all four children in order and throws a NullPointerException naming the first
 * missing ID.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeEditText etName;

  @NonNull
  private View separator;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private: inflate is the only caller and passes views it has already checked for null.
   */
  private OnboardSdkActivityNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeEditText etName, @NonNull View separator,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etName = etName;
    this.separator = separator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and the caller attaches it.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_name, null, false);
    int id;
    // Lookups run btnContinue, etName, separator, tvTitle; if etName is missing, one lookup
    // succeeds, the second breaks out, and the exception reports etName.
    resourceMissing: {
      id = R.ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(view, id);
      if (btnContinue == null) {
        break resourceMissing;
      }

      id = R.ViewIds.etName;
      IncodeEditText etName = ViewBindings.findChildViewById(view, id);
      if (etName == null) {
        break resourceMissing;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(view, id);
      if (separator == null) {
        break resourceMissing;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break resourceMissing;
      }

      // getRoot and getRootLayout both later return this same cast root.
      return new OnboardSdkActivityNameBinding((ConstraintLayout) view, btnContinue, etName, separator, tvTitle);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
