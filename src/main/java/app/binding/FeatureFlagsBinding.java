/*
 * Binds a ConstraintLayout root to its single RecyclerView child, found by id in bind, which also
 * reuses the root as contentLayout. A missing list makes bind throw a NullPointerException
 * carrying the id's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FeatureFlagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView featureFlagsList;

  /**
   * The list comes before contentLayout here, though the fields are declared the other way round;
   * bind passes them in this parameter order.
   */
  public FeatureFlagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView featureFlagsList, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.featureFlagsList = featureFlagsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFlagsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.featureFlagsList;
      RecyclerView featureFlagsList = ViewBindings.findChildViewById(rootView, id);
      if (featureFlagsList == null) {
        break missingId;
      }

      // Cast after the list lookup, so a missing list is reported before a wrong root type could
      // throw ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new FeatureFlagsBinding((ConstraintLayout) rootView, featureFlagsList, contentLayout);
    }
    // Only reached when the featureFlagsList lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
