/*
 * Gives typed access to the views of the confirm-place map screen. inflate builds the layout and
 * passes its root to bind, which checks five required children in order, wraps container in a
 * nested binding, and builds the instance. The root field is never looked up by id: it is the root
 * view itself cast to ConstraintLayout, so root and rootView hold the same object. A missing child
 * throws a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView;
import com.cydaza.rider.presentation.toolbar.Toolbar;

public final class ConfirmPlaceMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SetOnMapAddressBinding container;

  @NonNull
  public final LinearLayout handlerContainer;

  @NonNull
  public final CydazaGoogleMapView map;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView sliderShadow;

  @NonNull
  public final Toolbar toolbarView;

  public ConfirmPlaceMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull SetOnMapAddressBinding container, @NonNull LinearLayout handlerContainer,
      @NonNull CydazaGoogleMapView map, @NonNull ConstraintLayout root,
      @NonNull ImageView sliderShadow, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.container = container;
    this.handlerContainer = handlerContainer;
    this.map = map;
    this.root = root;
    this.sliderShadow = sliderShadow;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPlaceMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPlaceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it only supplies layout params. addView below does the
    // attaching, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirm_place_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPlaceMapBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      SetOnMapAddressBinding containerBinding = SetOnMapAddressBinding.bind(container);

      id = R.id.handlerContainer;
      LinearLayout handlerContainer = ViewBindings.findChildViewById(rootView, id);
      if (handlerContainer == null) {
        break missingId;
      }

      id = R.id.map;
      CydazaGoogleMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The cast runs before the sliderShadow lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before sliderShadow and toolbarView are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      return new ConfirmPlaceMapBinding((ConstraintLayout) rootView, containerBinding,
          handlerContainer, map, root, sliderShadow, toolbarView);
    }
    // The resolved name has the form package:id/entry. For example, a missing toolbar gives a
    // message ending in id/toolbarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
