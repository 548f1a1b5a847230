/*
 * Holds the icon, title and subtitle views of an item whose root is a ConstraintLayout. Only bind
 * is offered, so the caller inflates the layout and passes its root in. bind looks up the three
 * children in order and throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class MethodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView methodIcon;

  @NonNull
  public final TextView methodSubTitle;

  @NonNull
  public final TextView methodTitle;

  public MethodItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView methodIcon,
      @NonNull TextView methodSubTitle, @NonNull TextView methodTitle) {
    this.rootView = rootView;
    this.methodIcon = methodIcon;
    this.methodSubTitle = methodSubTitle;
    this.methodTitle = methodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MethodItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, then subtitle, then title. Whichever is missing first decides the ID
    // named in the error.
    missingId: {
      id = R.id.methodIcon;
      ImageView methodIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.methodSubTitle;
      TextView methodSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodSubTitle == null) {
        break missingId;
      }

      id = R.id.methodTitle;
      TextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type, after all three children were found.
      return new MethodItemBinding((ConstraintLayout) rootView, methodIcon, methodSubTitle,
          methodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
