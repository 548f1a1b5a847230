/*
 * Wraps the fragment_authenticator_password layout in typed references to a toolbar header, a
 * password field and two buttons. inflate creates the view tree and passes its root to bind. bind
 * resolves the four children by id in a fixed order and builds the binding only if every one
 * exists. Otherwise it throws with the resource name of the first id that was missing, so a layout
 * edit that drops or renames one of these ids fails here rather than later.
 */
package app.binding;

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
import com.cydaza.rider.presentation.customviews.HeaderFormView;
import com.cydaza.rider.presentation.customviews.form.PasswordFormEditTextField;

public final class FragmentAuthenticatorPasswordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final HeaderFormView mainToolbar;

  @NonNull
  public final PasswordFormEditTextField passwordField;

  @NonNull
  public final BrandButton resetButton;

  private FragmentAuthenticatorPasswordBinding(@NonNull FrameLayout rootView, @NonNull BrandButton continueButton, @NonNull HeaderFormView mainToolbar, @NonNull PasswordFormEditTextField passwordField, @NonNull BrandButton resetButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.mainToolbar = mainToolbar;
    this.passwordField = passwordField;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticatorPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticatorPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than done by the inflater. Passing true
    // for attachToParent with a null parent would fail at that call.
    View root = inflater.inflate(R.layout.fragment_authenticator_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticatorPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order continueButton, mainToolbar, passwordField, resetButton. If
    // both passwordField and resetButton were missing, only passwordField would be reported,
    // because the first failed check breaks out with id still set to R.id.passwordField.
    missingId: {
      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      HeaderFormView mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.passwordField;
      PasswordFormEditTextField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.resetButton;
      BrandButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAuthenticatorPasswordBinding((FrameLayout) rootView, continueButton, mainToolbar, passwordField, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
