/*
 * Binds the icon and text views of the view_expandable_button layout. inflate attaches the
 * layout's views to the given parent and then binds that parent, so the parent becomes the root
 * and both views are looked up beneath it. bind throws a NullPointerException naming the first ID
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class ExpandableButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView expandableButtonIcon;

  @NonNull
  public final TextView expandableButtonText;

  public ExpandableButtonBinding(@NonNull View rootView, @NonNull ImageView expandableButtonIcon,
      @NonNull TextView expandableButtonText) {
    this.rootView = rootView;
    this.expandableButtonIcon = expandableButtonIcon;
    this.expandableButtonText = expandableButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite the @NonNull annotation, because the annotation is not enforced at
    // runtime. It fails with the name "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_expandable_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpandableButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is searched before the text, so if both are missing the error names
      // expandableButtonIcon.
      id = R.id.expandableButtonIcon;
      ImageView expandableButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableButtonIcon == null) {
        break missingId;
      }

      id = R.id.expandableButtonText;
      TextView expandableButtonText = ViewBindings.findChildViewById(rootView, id);
      if (expandableButtonText == null) {
        break missingId;
      }

      return new ExpandableButtonBinding(rootView, expandableButtonIcon, expandableButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
