/*
 * Binds a labeled text input made of an edit text, its text input layout, and three image views
 * for a disabled flag, an error flag and a right icon. The layout is inflated straight into a
 * given parent, and that parent then serves as the binding's root. So getRoot returns whatever
 * view the caller passed, not a view created here. bind looks up the five children in order and
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.editText.CydazaEditText;
import com.google.android.material.textfield.CydazaTextInputLayout;

public final class LabeledEditTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView disabledFlag;

  @NonNull
  public final ImageView errorFlag;

  @NonNull
  public final CydazaEditText labeledEditText;

  @NonNull
  public final CydazaTextInputLayout labeledEditTextLabel;

  @NonNull
  public final ImageView rightIcon;

  public LabeledEditTextBinding(@NonNull View rootView, @NonNull ImageView disabledFlag,
      @NonNull ImageView errorFlag, @NonNull CydazaEditText labeledEditText,
      @NonNull CydazaTextInputLayout labeledEditTextLabel, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.disabledFlag = disabledFlag;
    this.errorFlag = errorFlag;
    this.labeledEditText = labeledEditText;
    this.labeledEditTextLabel = labeledEditTextLabel;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent despite the annotation, and the message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and its return value is
    // dropped. bind then searches parent itself, which becomes the root. Calling this twice on one
    // parent adds a second set of children.
    inflater.inflate(R.layout.labeled_edittext_box_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LabeledEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.disabledFlag;
      ImageView disabledFlag = ViewBindings.findChildViewById(rootView, id);
      if (disabledFlag == null) {
        break missingId;
      }

      id = R.id.errorFlag;
      ImageView errorFlag = ViewBindings.findChildViewById(rootView, id);
      if (errorFlag == null) {
        break missingId;
      }

      id = R.id.labeledEditText;
      CydazaEditText labeledEditText = ViewBindings.findChildViewById(rootView, id);
      if (labeledEditText == null) {
        break missingId;
      }

      id = R.id.labeledEditTextLabel;
      CydazaTextInputLayout labeledEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (labeledEditTextLabel == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new LabeledEditTextBinding(rootView, disabledFlag, errorFlag, labeledEditText,
          labeledEditTextLabel, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
