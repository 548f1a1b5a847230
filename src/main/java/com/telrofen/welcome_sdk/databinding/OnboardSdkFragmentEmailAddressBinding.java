/*
 * Inflates the email-address screen and locates a continue button, an email input, a separator and
 * a title, failing on the first one absent. Only the button and the input are public; the
 * separator and the title are private but still mandatory. inflate attaches nothing to the parent,
 * which serves only for layout params. getRoot and getRootLayout return the same ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentEmailAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeEditText editTextEmailAddress;

  /**
   * Private and not read by the shown methods, but inflate throws if the layout has no separator.
   */
  @NonNull
  private View separator;

  /**
   * Kept private, yet still checked in inflate, so the layout must contain tvTitle.
   */
  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private, so only inflate creates instances, and only after every view is confirmed non-null.
   */
  private OnboardSdkFragmentEmailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeEditText editTextEmailAddress,
      @NonNull View separator, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editTextEmailAddress = editTextEmailAddress;
    this.separator = separator;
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
  public static OnboardSdkFragmentEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // false keeps the root detached; the caller decides when and where to attach it.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_email_address, parent, false);
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The labeled block lets any failed lookup leave with break, skipping the return and reaching
    // the throw with id still set.
    missingId: {
      id = R.ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.editTextEmailAddress;
      IncodeEditText editTextEmailAddress = ViewBindings.findChildViewById(root, id);
      if (editTextEmailAddress == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class with this id satisfies the check.
      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point; the cast requires a
      // ConstraintLayout root element.
      return new OnboardSdkFragmentEmailAddressBinding((ConstraintLayout) root, btnContinue,
          editTextEmailAddress, separator, tvTitle);
    }
    // Turns the failing numeric id into its resource name for a readable exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
