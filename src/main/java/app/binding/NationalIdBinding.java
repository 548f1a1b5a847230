/*
 * Holds a ConstraintLayout root with a confirm button and a form text field for a national id. It
 * is built only through bind, from an already inflated view. bind looks for the button first, then
 * the field, and throws naming the first one it does not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;

public final class NationalIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandButton confirmButton;

  @NonNull
  public final FormEditTextField nationalIdFormField;

  public NationalIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandButton confirmButton, @NonNull FormEditTextField nationalIdFormField) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nationalIdFormField = nationalIdFormField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalIdBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.confirmButton;
      // findChildViewById searches only below view, so an id on the root itself is never matched.
      BrandButton confirmButton = ViewBindings.findChildViewById(view, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.nationalIdFormField;
      FormEditTextField nationalIdFormField = ViewBindings.findChildViewById(view, id);
      if (nationalIdFormField == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both children were found, and it throws
      // ClassCastException for any other root type.
      return new NationalIdBinding((ConstraintLayout) view, confirmButton, nationalIdFormField);
    }
    // For example, with the button present but no nationalIdFormField, the message ends with its
    // resource name in the package:id/nationalIdFormField form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
