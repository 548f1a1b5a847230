/*
 * Binds a filter row layout: an AppCompatSpinner for choosing a filter inside a ConstraintLayout
 * root. inflate builds the row detached, may add it to parent, and then calls bind. bind checks
 * that the spinner exists before returning the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner filterSelector;

  @NonNull
  public final ConstraintLayout container;

  public FilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner filterSelector, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.filterSelector = filterSelector;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.renderer_logs_panel_filter_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.filterSelector;
      AppCompatSpinner filterSelector = ViewBindings.findChildViewById(rootView, id);
      if (filterSelector == null) {
        break missingId;
      }

      // The same root is passed twice, so rootView and container are one object. A root that is
      // not a ConstraintLayout throws ClassCastException here, after the spinner was found.
      return new FilterItemBinding((ConstraintLayout) rootView, filterSelector,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
