/*
 * Holds typed references to the views of the fragment_my_place_detail layout: its FrameLayout
 * root, two form fields, a container view, a map and a save button. Either inflate overload ends
 * in bind, which looks up the five children in a fixed order and stops at the first one that is
 * absent. On success all references are fixed at construction. On failure nothing is built, and a
 * NullPointerException carries the resource name of the missing id.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;
import com.google.android.gms.maps.MapView;

public final class FragmentMyPlaceDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FormEditTextField addressField;

  @NonNull
  public final View addressFieldContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FormEditTextField nameFormField;

  @NonNull
  public final BrandButton savePlaceButton;

  private FragmentMyPlaceDetailBinding(@NonNull FrameLayout rootView, @NonNull FormEditTextField addressField, @NonNull View addressFieldContainer, @NonNull MapView mapView, @NonNull FormEditTextField nameFormField, @NonNull BrandButton savePlaceButton) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressFieldContainer = addressFieldContainer;
    this.mapView = mapView;
    this.nameFormField = nameFormField;
    this.savePlaceButton = savePlaceButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; when
    // attachToParent is true, the view is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_my_place_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlaceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.addressField;
      FormEditTextField addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.addressFieldContainer;
      // The container is held as a plain View, so only View methods are available on it without a
      // cast.
      View addressFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFieldContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The MapView is only located here; nothing in this holder forwards lifecycle calls to it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nameFormField;
      FormEditTextField nameFormField = ViewBindings.findChildViewById(rootView, id);
      if (nameFormField == null) {
        break missingId;
      }

      id = R.id.savePlaceButton;
      BrandButton savePlaceButton = ViewBindings.findChildViewById(rootView, id);
      if (savePlaceButton == null) {
        break missingId;
      }

      return new FragmentMyPlaceDetailBinding((FrameLayout) rootView, addressField, addressFieldContainer, mapView, nameFormField, savePlaceButton);
    }
    // id holds the last value assigned before the break. For example, it is R.id.nameFormField
    // when the address field, container and map were found but the name field was not.
    // getResourceName turns that id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
