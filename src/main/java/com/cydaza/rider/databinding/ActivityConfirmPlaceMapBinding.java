/*
 * Holds typed references to the confirm-place map layout's root, address container, map view and
 * toolbar. inflate builds the layout and passes it to bind, which finds the three children by id.
 * bind throws an exception naming the first id it cannot find, and otherwise builds the binding.
 * The address container is wrapped in its own SetOnMapAddressBinding.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.SetOnMapAddressBinding;
import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView;
import com.cydaza.rider.presentation.toolbar.Toolbar;

public final class ActivityConfirmPlaceMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SetOnMapAddressBinding containerBinding;

  /**
   * This field is named mapView, while the layout id it comes from is map.
   */
  @NonNull
  public final CydazaGoogleMapView mapView;

  @NonNull
  public final Toolbar toolbarView;

  private ActivityConfirmPlaceMapBinding(@NonNull ConstraintLayout rootView, @NonNull SetOnMapAddressBinding containerBinding, @NonNull CydazaGoogleMapView mapView, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.containerBinding = containerBinding;
    this.mapView = mapView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPlaceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPlaceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_confirm_place_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPlaceMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before each lookup so the failure message names the view that was missing.
      id = R.id.container;
      View containerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (containerBindingView == null) {
        break missingId;
      }
      SetOnMapAddressBinding containerBinding = SetOnMapAddressBinding.bind(containerBindingView);

      id = R.id.map;
      CydazaGoogleMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws a
      // ClassCastException.
      return new ActivityConfirmPlaceMapBinding((ConstraintLayout) rootView, containerBinding, mapView, toolbarView);
    }
    // Runs only after a break, and turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
