/*
 * Binds the unselected marker layout, a ConstraintLayout root holding one image view. Both inflate
 * overloads create the view from view_marker_asset_unselected detached from any parent and attach
 * it only on request. They then pass it to bind, which throws naming unselectedIcon if that child
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class MarkerAssetUnselectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView unselectedIcon;

  public MarkerAssetUnselectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView unselectedIcon) {
    this.rootView = rootView;
    this.unselectedIcon = unselectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerAssetUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the view is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerAssetUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attachment in one place; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_marker_asset_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerAssetUnselectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.unselectedIcon;
      AppCompatImageView unselectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIcon == null) {
        break missingId;
      }

      // The root cast comes after the icon lookup, so a wrong root type shows up as
      // ClassCastException only once the icon was found.
      return new MarkerAssetUnselectedBinding((ConstraintLayout) rootView, unselectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
