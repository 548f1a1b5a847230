/*
 * Binds a stop marker view: a LinearLayout root holding a number image and a title text view.
 * inflate builds it from R.layout.marker_stop, and bind finds both children, throwing for the
 * first one that is missing.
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

public final class MarkerStopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, cast in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView numberIcon;

  @NonNull
  public final TextView titleView;

  public MarkerStopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView numberIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.layout = layout;
    this.numberIcon = numberIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so callers pass parent and attachToParent explicitly.
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static MarkerStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerStopBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id is ever assigned.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.number;
      ImageView numberIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberIcon == null) {
        break missingId;
      }

      // This id is taken from a different R class than R.id.number.
      id = com.alvotia.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new MarkerStopBinding((LinearLayout) rootView, layout, numberIcon, titleView);
    }
    // Names the missing child, number or title, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
