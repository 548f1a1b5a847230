/*
 * Binds the number and prefix FormEditTextField views of form_phone_number, whose content is
 * inflated straight into a caller's ViewGroup. inflate attaches the layout to parent and then
 * binds parent, so rootView is that parent and not a new view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;

public final class PhoneNumberFormBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FormEditTextField numberField;

  @NonNull
  public final FormEditTextField prefixField;

  public PhoneNumberFormBinding2(@NonNull View rootView,
      @NonNull FormEditTextField numberField, @NonNull FormEditTextField prefixField) {
    this.rootView = rootView;
    this.numberField = numberField;
    this.prefixField = prefixField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check before inflation; the annotation alone does not stop a null parent at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates in attaching form, so the fields land as children of parent and bind can find them
    // there.
    inflater.inflate(R.layout.form_phone_number, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneNumberFormBinding2 bind(@NonNull View rootView) {
    int id;
    // If either lookup fails, control breaks to the throw, which names numberFormField or
    // prefixFormField by resource name.
    missingId: {
      id = R.id.numberFormField;
      FormEditTextField numberField = ViewBindings.findChildViewById(rootView, id);
      if (numberField == null) {
        break missingId;
      }

      id = R.id.prefixFormField;
      FormEditTextField prefixField = ViewBindings.findChildViewById(rootView, id);
      if (prefixField == null) {
        break missingId;
      }

      return new PhoneNumberFormBinding2(rootView, numberField, prefixField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
