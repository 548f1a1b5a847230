/*
 * Binds the three password form fields and the toolbar of
 * R.layout.activity_profile_change_password to typed fields. Either inflate overload builds the
 * tree and passes it to bind. bind finds each child by id in alphabetical order and throws a
 * NullPointerException naming the first one absent. The LinearLayout root stays private and is
 * reached only through getRoot.
 */
package com.cydaza.rider.databinding;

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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityProfileChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three password fields share one type and differ only by id, so swapping two ids in the
   * layout would silently swap which field is which.
   */
  @NonNull
  public final PasswordFormEditTextField currentPasswordFormField;

  @NonNull
  public final PasswordFormEditTextField newPasswordConfirmationFormField;

  @NonNull
  public final PasswordFormEditTextField newPasswordFormField;

  /**
   * Named toolbar but looked up under R.id.toolbarView, so a missing toolbar is reported as
   * toolbarView, and renaming that id means changing the lookup in bind, not this field.
   */
  @NonNull
  public final PlainToolbar toolbar;

  private ActivityProfileChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull PasswordFormEditTextField currentPasswordFormField, @NonNull PasswordFormEditTextField newPasswordConfirmationFormField, @NonNull PasswordFormEditTextField newPasswordFormField, @NonNull PlainToolbar toolbar) {
    this.rootView = rootView;
    this.currentPasswordFormField = currentPasswordFormField;
    this.newPasswordConfirmationFormField = newPasswordConfirmationFormField;
    this.newPasswordFormField = newPasswordFormField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; whether the root joins parent is decided by the
    // addView below, and that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so breaking out of this block carries the failing id to the
    // message below.
    missingId: {
      id = R.id.currentPasswordFormField;
      PasswordFormEditTextField currentPasswordFormField = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordFormField == null) {
        break missingId;
      }

      id = R.id.newPasswordConfirmationFormField;
      PasswordFormEditTextField newPasswordConfirmationFormField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmationFormField == null) {
        break missingId;
      }

      id = R.id.newPasswordFormField;
      PasswordFormEditTextField newPasswordFormField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordFormField == null) {
        break missingId;
      }

      // The error for this step names toolbarView, the layout id, not the field name toolbar.
      id = R.id.toolbarView;
      PlainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is some other type, even
      // when all four children were found.
      return new ActivityProfileChangePasswordBinding((LinearLayout) rootView, currentPasswordFormField, newPasswordConfirmationFormField, newPasswordFormField, toolbar);
    }
    // Example: if only newPasswordFormField is absent, the first two lookups succeed, the break
    // leaves id at R.id.newPasswordFormField, and the message ends in id/newPasswordFormField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
