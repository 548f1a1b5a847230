/*
 * Binds a labeled edit-text block made of an input box with error and help text views, where the
 * layout is inflated straight into a parent that becomes the binding's root. inflate adds the
 * layout's views to the parent and then binds on the parent itself. bind finds the three required
 * children by id and throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.editText.LabeledEditTextBox;

public final class LabeledEditTextLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView helpMessage;

  @NonNull
  public final LabeledEditTextBox labeledEditTextBox;

  public LabeledEditTextLayoutBinding(@NonNull View rootView, @NonNull TextView errorMessage,
      @NonNull TextView helpMessage, @NonNull LabeledEditTextBox labeledEditTextBox) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.helpMessage = helpMessage;
    this.labeledEditTextBox = labeledEditTextBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledEditTextLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in the order error, help, edit box, and id is left on the failing resource for
    // the exception message.
    int id;
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.helpMessage;
      TextView helpMessage = ViewBindings.findChildViewById(rootView, id);
      if (helpMessage == null) {
        break missingId;
      }

      id = R.id.labeledEditTextBox;
      LabeledEditTextBox labeledEditTextBox = ViewBindings.findChildViewById(rootView, id);
      if (labeledEditTextBox == null) {
        break missingId;
      }

      return new LabeledEditTextLayoutBinding(rootView, errorMessage, helpMessage,
          labeledEditTextBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LabeledEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null parent at runtime, so this check raises a
    // NullPointerException with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is given
    // parent rather than a separate view. getRoot then returns that parent.
    inflater.inflate(R.layout.labeled_edittext_layout, parent);
    return bind(parent);
  }
}
