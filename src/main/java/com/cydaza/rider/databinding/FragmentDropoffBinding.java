/*
 * Gives typed access to the drop-off layout. It holds a ComposeView, a container view and a
 * RatingProcessView under a FrameLayout root. inflate builds R.layout.fragment_dropoff and bind
 * requires all three children before it builds the binding.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.rating.RatingProcessView;

public final class FragmentDropoffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ComposeView, which lets Jetpack Compose content be placed inside this view-based layout.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Typed only as View; callers see just the View API on it.
   */
  @NonNull
  public final View dropoffContainer;

  @NonNull
  public final RatingProcessView ratingView;

  private FragmentDropoffBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView, @NonNull View dropoffContainer, @NonNull RatingProcessView ratingView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.dropoffContainer = dropoffContainer;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, giving a root that is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. A true attachToParent adds it afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dropoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches composeView, dropoffContainer and ratingView in order. The first missing one ends the
   * search and is named in the NullPointerException.
   */
  @NonNull
  public static FragmentDropoffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.dropoffContainer;
      View dropoffContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropoffContainer == null) {
        break missingId;
      }

      id = R.id.ratingView;
      RatingProcessView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      // Reached only when all three are non-null; the FrameLayout cast throws ClassCastException
      // for a root of another type.
      return new FragmentDropoffBinding((FrameLayout) rootView, composeView, dropoffContainer, ratingView);
    }
    // Looks up the resource name of the failed id so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
