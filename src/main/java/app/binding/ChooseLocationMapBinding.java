/*
 * Holds typed references to the views of the choose-location map screen. Either inflate method
 * builds the layout and hands its root to bind. bind looks up seven required children in a fixed
 * order, wraps two of them in nested bindings, and then builds the instance. A missing child ends
 * in a NullPointerException that names its resource id. All fields are final and set once in the
 * constructor, so the object keeps the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView;
import com.cydaza.rider.presentation.map.SimpleMarkerOverMap;
import com.cydaza.rider.presentation.toolbar.Toolbar;

public final class ChooseLocationMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested SetOnMapAddressBinding built over the child with id container, not the raw
   * view.
   */
  @NonNull
  public final SetOnMapAddressBinding container;

  @NonNull
  public final CydazaGoogleMapView googleMap;

  @NonNull
  public final MapButtonsBinding locationIndicator;

  @NonNull
  public final View mapCenter;

  @NonNull
  public final SimpleMarkerOverMap simpleMarkerOverMap;

  @NonNull
  public final ImageView sliderShadow;

  @NonNull
  public final Toolbar toolbarView;

  public ChooseLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull SetOnMapAddressBinding container, @NonNull CydazaGoogleMapView googleMap,
      @NonNull MapButtonsBinding locationIndicator, @NonNull View mapCenter,
      @NonNull SimpleMarkerOverMap simpleMarkerOverMap, @NonNull ImageView sliderShadow,
      @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.container = container;
    this.googleMap = googleMap;
    this.locationIndicator = locationIndicator;
    this.mapCenter = mapCenter;
    this.simpleMarkerOverMap = simpleMarkerOverMap;
    this.sliderShadow = sliderShadow;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A non-null parent still supplies
    // layout params, and addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_location_from_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLocationMapBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // before googleMap and the later ids are checked.
      SetOnMapAddressBinding containerBinding = SetOnMapAddressBinding.bind(container);

      id = R.id.googleMap;
      CydazaGoogleMapView googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      id = R.id.locationIndicator;
      View locationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (locationIndicator == null) {
        break missingId;
      }
      MapButtonsBinding locationIndicatorBinding = MapButtonsBinding.bind(locationIndicator);

      id = R.id.mapCenter;
      View mapCenter = ViewBindings.findChildViewById(rootView, id);
      if (mapCenter == null) {
        break missingId;
      }

      id = R.id.simpleMarkerOverMap;
      SimpleMarkerOverMap simpleMarkerOverMap = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarkerOverMap == null) {
        break missingId;
      }

      id = R.id.sliderShadow;
      ImageView sliderShadow = ViewBindings.findChildViewById(rootView, id);
      if (sliderShadow == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other root type throws ClassCastException
      // here, after all seven lookups have succeeded.
      return new ChooseLocationMapBinding((ConstraintLayout) rootView, containerBinding, googleMap,
          locationIndicatorBinding, mapCenter, simpleMarkerOverMap, sliderShadow, toolbarView);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a missing map
    // gives a message ending in id/googleMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
