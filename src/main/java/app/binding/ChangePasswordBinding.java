/*
 * Gives typed access to the change-password screen: a toolbar and three password form fields for
 * the current password, the new one and its confirmation. inflate builds
 * R.layout.activity_profile_change_password and passes the root to bind. bind resolves each field
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Every field of a returned binding is therefore non-null, and getRoot returns the LinearLayout
 * root.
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
import com.cydaza.rider.presentation.customviews.form.PasswordFormEditTextField;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PasswordFormEditTextField currentPasswordField;

  /**
   * Field names and ids differ: this field is filled from R.id.newPasswordConfirmationFormField,
   * and the two other password fields likewise read ids ending in FormField.
   */
  @NonNull
  public final PasswordFormEditTextField newPasswordConfirmationField;

  @NonNull
  public final PasswordFormEditTextField newPasswordField;

  @NonNull
  public final PlainToolbar toolbarView;

  public ChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordFormEditTextField currentPasswordField,
      @NonNull PasswordFormEditTextField newPasswordConfirmationField,
      @NonNull PasswordFormEditTextField newPasswordField, @NonNull PlainToolbar toolbarView) {
    this.rootView = rootView;
    this.currentPasswordField = currentPasswordField;
    this.newPasswordConfirmationField = newPasswordConfirmationField;
    this.newPasswordField = newPasswordField;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, where no parent is consulted for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true the root is added
    // after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. If several views are absent, the error names the
      // current-password field first, then the confirmation, the new password and the toolbar.
      id = R.id.currentPasswordFormField;
      PasswordFormEditTextField currentPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordField == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirmationFormField;
      PasswordFormEditTextField newPasswordConfirmationField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmationField == null) {
        break missingId;
      }

      id = R.id.newPasswordFormField;
      PasswordFormEditTextField newPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      PlainToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a LinearLayout
      // then fails with ClassCastException instead of the missing-view error.
      return new ChangePasswordBinding((LinearLayout) rootView, currentPasswordField,
          newPasswordConfirmationField, newPasswordField, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
