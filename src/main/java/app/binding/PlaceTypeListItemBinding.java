/*
 * Binds a place type list row, with an icon, a name text and a right-side indicator inside a
 * LinearLayout root. inflate builds the row, optionally adds it to a parent, and calls bind. bind
 * resolves the three children and throws, naming the first missing ID. contentLayout is the root
 * itself, so both fields point to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class PlaceTypeListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView placeListItemIcon;

  @NonNull
  public final TextView placeListItemName;

  @NonNull
  public final ImageView rightIndicator;

  public PlaceTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView placeListItemIcon,
      @NonNull TextView placeListItemName, @NonNull ImageView rightIndicator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.placeListItemIcon = placeListItemIcon;
    this.placeListItemName = placeListItemName;
    this.rightIndicator = rightIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach off returns the new row rather than the parent. parent only contributes
   * layout params, and the row is added by hand when attachToParent is true.
   */
  @NonNull
  public static PlaceTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceTypeListItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails here with
      // ClassCastException before any ID is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.placeListItemIcon;
      ImageView placeListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeListItemIcon == null) {
        break missingId;
      }

      id = R.id.placeListItemName;
      TextView placeListItemName = ViewBindings.findChildViewById(rootView, id);
      if (placeListItemName == null) {
        break missingId;
      }

      id = R.id.rightIndicator;
      ImageView rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      return new PlaceTypeListItemBinding((LinearLayout) rootView, contentLayout, placeListItemIcon,
          placeListItemName, rightIndicator);
    }
    // For example, if rightIndicator is absent, id still holds its ID and the message shows its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
