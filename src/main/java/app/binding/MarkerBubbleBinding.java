/*
 * Holds the pieces of a map marker bubble: an arrow pin image, a fitted text body, a data frame, a
 * standalone data row, a progress loader, and the FrameLayout root, which is also exposed as
 * container. inflate builds the bubble detached, may attach it to parent, and passes the root to
 * bind. bind resolves five ids in order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.FittedTextView;

public final class MarkerBubbleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView markerArrowPin;

  @NonNull
  public final FittedTextView markerBody;

  @NonNull
  public final FrameLayout markerData;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout dataStandalone;

  @NonNull
  public final ProgressBar markerLoader;

  /**
   * The short constructor parameter names (arrowPin, body, data, loader) map to the
   * marker-prefixed fields.
   */
  public MarkerBubbleBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowPin,
      @NonNull FittedTextView body, @NonNull FrameLayout data, @NonNull FrameLayout container,
      @NonNull LinearLayout dataStandalone, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.markerArrowPin = arrowPin;
    this.markerBody = body;
    this.markerData = data;
    this.container = container;
    this.dataStandalone = dataStandalone;
    this.markerLoader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by the check below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.marker_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerBubbleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.markerArrowPin;
      ImageView arrowPin = ViewBindings.findChildViewById(rootView, id);
      if (arrowPin == null) {
        break missingId;
      }

      id = R.id.markerBody;
      FittedTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.markerData;
      FrameLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // container is the root, taken by cast, so it and rootView are one object. A root that is
      // not a FrameLayout throws ClassCastException here, before markerDataStandalone and
      // markerLoader are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.markerDataStandalone;
      LinearLayout dataStandalone = ViewBindings.findChildViewById(rootView, id);
      if (dataStandalone == null) {
        break missingId;
      }

      id = R.id.markerLoader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new MarkerBubbleBinding((FrameLayout) rootView, arrowPin, body, data, container,
          dataStandalone, loader);
    }
    // For example, with markerBody and markerLoader both absent, bind breaks at markerBody, so
    // only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
