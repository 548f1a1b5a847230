/*
 * Binds a name-entry form. bind looks up the confirm button and the name field by id, then stores
 * the root RelativeLayout twice, as rootView and as root. The field nameField is found under the
 * id nameFormField.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;

public final class NameFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BrandButton confirmButton;

  @NonNull
  public final FormEditTextField nameField;

  @NonNull
  public final RelativeLayout root;

  public NameFormBinding(@NonNull RelativeLayout rootView, @NonNull BrandButton confirmButton,
      @NonNull FormEditTextField nameFormField, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nameField = nameFormField;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFormBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.confirmButton;
      BrandButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.nameFormField;
      FormEditTextField nameFormField = ViewBindings.findChildViewById(rootView, id);
      if (nameFormField == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Otherwise ClassCastException is thrown, after both
      // children were found.
      RelativeLayout root = (RelativeLayout) rootView;

      return new NameFormBinding((RelativeLayout) rootView, confirmButton, nameFormField, root);
    }
    // Reached only through break. With both children missing, the message cites confirmButton,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
