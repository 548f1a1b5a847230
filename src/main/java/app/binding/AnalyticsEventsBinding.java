/*
 * Binds a ConstraintLayout root to the events RecyclerView inside it, and fails with the resource
 * name of the list's ID when the list is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class AnalyticsEventsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final ConstraintLayout container;

  public AnalyticsEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eventsList, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.eventsList = eventsList;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.analyticsEventsList;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      // container is the root itself under a second name, so container and rootView refer to the
      // same object, and no lookup or ID check applies to it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new AnalyticsEventsBinding((ConstraintLayout) rootView, eventsList, container);
    }
    // This is reached only through a break; getResourceName turns the numeric ID into its full
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
