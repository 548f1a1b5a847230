/*
 * View binding for fragment_authenticator_email_code: a FrameLayout root holding the code field,
 * continue button, header and resend button, all of them required. inflate builds the view and
 * defers to bind, which looks up each child by ID and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.HeaderFormView;
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField;

public final class FragmentAuthenticatorEmailCodeBinding implements ViewBinding {
  /**
   * Public here, and the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FormVerificationCodeField codeField;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final HeaderFormView header;

  @NonNull
  public final Button resendButton;

  private FragmentAuthenticatorEmailCodeBinding(@NonNull FrameLayout rootView, @NonNull FormVerificationCodeField codeField, @NonNull BrandButton continueButton, @NonNull HeaderFormView header, @NonNull Button resendButton) {
    this.rootView = rootView;
    this.codeField = codeField;
    this.continueButton = continueButton;
    this.header = header;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticatorEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticatorEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_authenticator_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticatorEmailCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id naming the
    // first missing view. Lookups run in the order codeField, continueButton, header,
    // resendButton, so if both header and resendButton are absent the error names header.
    missingId: {
      id = R.id.codeField;
      FormVerificationCodeField codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderFormView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a FrameLayout or the cast
      // throws.
      return new FragmentAuthenticatorEmailCodeBinding((FrameLayout) rootView, codeField, continueButton, header, resendButton);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message, for example one ending in id/codeField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
