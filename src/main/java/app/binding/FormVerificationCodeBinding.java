/*
 * Binds a layout whose views are added straight into a caller-supplied parent, exposing a
 * LinearLayout code list and an error text view. inflate adds the layout to parent and then binds
 * parent itself, so the binding's root is that parent rather than a new view. bind accepts any
 * View as root and finds both children by id, throwing on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FormVerificationCodeBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever was passed to bind, which is the caller's parent when
   * created through inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout codeList;

  @NonNull
  public final TextView error;

  public FormVerificationCodeBinding(@NonNull View rootView, @NonNull LinearLayout codeList,
      @NonNull TextView error) {
    this.rootView = rootView;
    this.codeList = codeList;
    this.error = error;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormVerificationCodeBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.codeList;
      LinearLayout codeList = ViewBindings.findChildViewById(view, id);
      if (codeList == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(view, id);
      if (error == null) {
        break missingId;
      }

      // No cast is made, so any view works as root; if it is not a ViewGroup, though, the first
      // lookup already returns null and bind throws.
      return new FormVerificationCodeBinding(view, codeList, error);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs despite @NonNull, so a Java caller passing null gets a NullPointerException
    // naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent,
    // which is why bind is then called on parent to find them.
    inflater.inflate(R.layout.form_verification_code, parent);
    return bind(parent);
  }
}
