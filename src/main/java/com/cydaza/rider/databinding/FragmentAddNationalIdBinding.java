/*
 * Binds the confirm button and the national id form field of R.layout.fragment_add_national_id to
 * typed fields. inflate builds the tree and hands it to bind, which finds both children by id and
 * throws a NullPointerException naming the first one absent. The LinearLayout root stays private
 * and is reached through getRoot.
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
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;

public final class FragmentAddNationalIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BrandButton; the lookup in bind casts to that type, so a plain widget under
   * R.id.confirmButton fails with ClassCastException.
   */
  @NonNull
  public final BrandButton confirmButton;

  @NonNull
  public final FormEditTextField nationalIdFormField;

  private FragmentAddNationalIdBinding(@NonNull LinearLayout rootView, @NonNull BrandButton confirmButton, @NonNull FormEditTextField nationalIdFormField) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nationalIdFormField = nationalIdFormField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNationalIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNationalIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root comes back even when a parent is given; addView
    // below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_national_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNationalIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block leaves id holding the id whose lookup returned null.
    missingId: {
      id = R.id.confirmButton;
      BrandButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.nationalIdFormField;
      FormEditTextField nationalIdFormField = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdFormField == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a LinearLayout for this cast
      // to succeed.
      return new FragmentAddNationalIdBinding((LinearLayout) rootView, confirmButton, nationalIdFormField);
    }
    // Example: if only nationalIdFormField is missing, confirmButton is found first, the break
    // leaves id at R.id.nationalIdFormField, and the message ends in id/nationalIdFormField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
