/*
 * Holds typed references to the views of an analytics-event list item. inflate builds the item
 * from renderer_analyticsevent_item without attaching it, adds it to the parent only on request,
 * and passes it to bind. bind finds each child by id, and if one is missing it throws an exception
 * that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class AnalyticsEventItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout propertiesContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackDate;

  /**
   * Stores each view as given without checking it; bind is the path that verifies each view
   * exists.
   */
  public AnalyticsEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout propertiesContainer,
      @NonNull TextView title, @NonNull TextView trackDate) {
    this.rootView = rootView;
    this.container = container;
    this.propertiesContainer = propertiesContainer;
    this.title = title;
    this.trackDate = trackDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.renderer_analyticsevent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticsEventItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as the container, so this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.propertiesContainer;
      LinearLayout propertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertiesContainer == null) {
        break missingId;
      }

      // This id comes from com.alvotia.R, not the app's R. The layout's title view must carry
      // that resource id, or it is reported as missing.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trackDate;
      TextView trackDate = ViewBindings.findChildViewById(rootView, id);
      if (trackDate == null) {
        break missingId;
      }

      return new AnalyticsEventItemBinding((ConstraintLayout) rootView, container,
          propertiesContainer, title, trackDate);
    }
    // Reached only through a break, when id holds the first lookup that returned null; a missing
    // trackDate, for example, gives a message ending in id/trackDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
