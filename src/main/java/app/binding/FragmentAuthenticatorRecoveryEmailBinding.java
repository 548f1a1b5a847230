/*
 * Wraps the fragment_authenticator_recovery_email layout, whose root is a LinearLayout, in typed
 * references to a header toolbar, an email field and a continue button. inflate creates the views
 * and calls bind on the root. bind checks the three ids in turn and either builds the binding or
 * throws with the name of the first id it did not find. getRoot returns the LinearLayout so
 * callers can place it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.HeaderFormView;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;

public final class FragmentAuthenticatorRecoveryEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final FormEditTextField emailField;

  @NonNull
  public final HeaderFormView toolbar;

  private FragmentAuthenticatorRecoveryEmailBinding(@NonNull LinearLayout rootView, @NonNull BrandButton continueButton, @NonNull FormEditTextField emailField, @NonNull HeaderFormView toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailField = emailField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticatorRecoveryEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticatorRecoveryEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The addView call does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_authenticator_recovery_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticatorRecoveryEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return, with id still naming the view that was just searched for. If
    // emailField is missing, for example, the exception names R.id.emailField and toolbar is never
    // looked up.
    missingId: {
      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailField;
      FormEditTextField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderFormView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike the FrameLayout bindings, this cast expects a LinearLayout root and throws
      // ClassCastException for any other root type.
      return new FragmentAuthenticatorRecoveryEmailBinding((LinearLayout) rootView, continueButton, emailField, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
