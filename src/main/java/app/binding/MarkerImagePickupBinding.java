/*
 * Binds a pickup marker layout with an image: a Group over image views, an origin image, a shadow
 * image and a zoom image, name and title texts, a data frame, a standalone ConstraintLayout data
 * area, and the FrameLayout root, which also serves as container. inflate builds the layout
 * detached, may attach it to parent, and then calls bind. bind resolves eight ids in order and
 * throws for the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.movo.presentation.customView.RoundedImageView;
import com.cydaza.rider.R;

public final class MarkerImagePickupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout helper that applies visibility to the views it references as one. It is not
   * their parent.
   */
  @NonNull
  public final Group imagesGroup;

  @NonNull
  public final FrameLayout markerData;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout markerDataStandalone;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView originImage;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView zoom;

  public MarkerImagePickupBinding(@NonNull FrameLayout rootView, @NonNull Group imagesGroup,
      @NonNull FrameLayout markerData, @NonNull FrameLayout container,
      @NonNull ConstraintLayout markerDataStandalone, @NonNull TextView name,
      @NonNull RoundedImageView originImage, @NonNull ImageView shadowImage,
      @NonNull TextView title, @NonNull ImageView zoom) {
    this.rootView = rootView;
    this.imagesGroup = imagesGroup;
    this.markerData = markerData;
    this.container = container;
    this.markerDataStandalone = markerDataStandalone;
    this.name = name;
    this.originImage = originImage;
    this.shadowImage = shadowImage;
    this.title = title;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerImagePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_image_pickup, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerImagePickupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.imagesGroup;
      Group imagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (imagesGroup == null) {
        break missingId;
      }

      id = R.id.markerData;
      FrameLayout markerData = ViewBindings.findChildViewById(rootView, id);
      if (markerData == null) {
        break missingId;
      }

      // container is the root, taken by cast. A root that is not a FrameLayout throws
      // ClassCastException here, before markerDataStandalone and the later ids are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.markerDataStandalone;
      ConstraintLayout markerDataStandalone = ViewBindings.findChildViewById(rootView, id);
      if (markerDataStandalone == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.originImage;
      RoundedImageView originImage = ViewBindings.findChildViewById(rootView, id);
      if (originImage == null) {
        break missingId;
      }

      id = R.id.shadowImage;
      ImageView shadowImage = ViewBindings.findChildViewById(rootView, id);
      if (shadowImage == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, so the layout's title view must
      // carry that id. If the view is absent, the exception names it under that other package.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageView zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // name and title are both TextView, and shadowImage and zoom are both ImageView, so their
      // positions here must match the constructor's parameter order.
      return new MarkerImagePickupBinding((FrameLayout) rootView, imagesGroup, markerData, container,
          markerDataStandalone, name, originImage, shadowImage, title, zoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
