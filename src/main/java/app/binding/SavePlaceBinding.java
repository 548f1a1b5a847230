/*
 * Binds the save-place screen to typed fields. bind looks up eleven required children under the
 * given root in a fixed order, casts the root to RelativeLayout, and returns an instance whose
 * fields are all final. A missing child stops the walk and is reported by a NullPointerException
 * naming its id. The root cast can instead fail with ClassCastException. The root and rootView
 * fields refer to the same object. There is no inflate method, so the layout must be inflated
 * before bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;
import com.google.android.gms.maps.MapView;

public final class SavePlaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FormEditTextField addressField;

  @NonNull
  public final FrameLayout addressFieldContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout locationPrivacyContainer;

  @NonNull
  public final ImageView lockImage;

  /**
   * The binding only holds this Google Maps MapView reference and calls none of its lifecycle
   * methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView myplacesPrivacyDisclaimer;

  @NonNull
  public final LinearLayout myplacesPrivacyDisclaimerContainer;

  /**
   * nameFormField and addressField share the FormEditTextField type, so only their ids tell them
   * apart.
   */
  @NonNull
  public final FormEditTextField nameFormField;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BrandButton savePlaceButton;

  @NonNull
  public final ScrollView topContainer;

  public SavePlaceBinding(@NonNull RelativeLayout rootView, @NonNull FormEditTextField addressField,
      @NonNull FrameLayout addressFieldContainer, @NonNull LinearLayout bottomContainer,
      @NonNull RelativeLayout locationPrivacyContainer, @NonNull ImageView lockImage,
      @NonNull MapView mapView, @NonNull TextView myplacesPrivacyDisclaimer,
      @NonNull LinearLayout myplacesPrivacyDisclaimerContainer,
      @NonNull FormEditTextField nameFormField, @NonNull RelativeLayout root,
      @NonNull BrandButton savePlaceButton, @NonNull ScrollView topContainer) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressFieldContainer = addressFieldContainer;
    this.bottomContainer = bottomContainer;
    this.locationPrivacyContainer = locationPrivacyContainer;
    this.lockImage = lockImage;
    this.mapView = mapView;
    this.myplacesPrivacyDisclaimer = myplacesPrivacyDisclaimer;
    this.myplacesPrivacyDisclaimerContainer = myplacesPrivacyDisclaimerContainer;
    this.nameFormField = nameFormField;
    this.root = root;
    this.savePlaceButton = savePlaceButton;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePlaceBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // This is checked first. If it is missing, the message names addressField and no later id is
      // examined.
      id = R.id.addressField;
      FormEditTextField addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.addressFieldContainer;
      FrameLayout addressFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFieldContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.locationPrivacyContainer;
      RelativeLayout locationPrivacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationPrivacyContainer == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myplacesPrivacyDisclaimer;
      TextView myplacesPrivacyDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (myplacesPrivacyDisclaimer == null) {
        break missingId;
      }

      id = R.id.myplacesPrivacyDisclaimerContainer;
      LinearLayout myplacesPrivacyDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (myplacesPrivacyDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.nameFormField;
      FormEditTextField nameFormField = ViewBindings.findChildViewById(rootView, id);
      if (nameFormField == null) {
        break missingId;
      }

      // This cast sits between the nameFormField and savePlaceButton lookups, so a root that is
      // not a RelativeLayout throws ClassCastException before the last two ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.savePlaceButton;
      BrandButton savePlaceButton = ViewBindings.findChildViewById(rootView, id);
      if (savePlaceButton == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ScrollView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (two
      // FormEditTextField, two LinearLayout, two RelativeLayout), so swapping them would still
      // compile but store the wrong views in those fields.
      return new SavePlaceBinding((RelativeLayout) rootView, addressField, addressFieldContainer,
          bottomContainer, locationPrivacyContainer, lockImage, mapView,
          myplacesPrivacyDisclaimer, myplacesPrivacyDisclaimerContainer, nameFormField, root,
          savePlaceButton, topContainer);
    }
    // The name has the form package:id/entry. For example, a missing scroll container gives a
    // message ending in id/topContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
