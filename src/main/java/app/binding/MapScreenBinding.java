/*
 * Gives typed access to the map screen under a FrameLayout root: a MapView, a ComposeView, a
 * loading overlay with its ProgressBar, a movable marker and a static layer. inflate creates the
 * view_map tree without attaching it, optionally adds it to the parent, and passes the root to
 * bind. bind checks the six children in field order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.map.StaticLayer;
import com.cydaza.rider.presentation.map.SimpleMarkerOverMap;
import com.google.android.gms.maps.MapView;

/**
 * View binding for the view_map layout.
 */
public final class MapScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Filled from the constructor argument loadingContainer, which bind looks up under the
   * loadingContainerView id.
   */
  @NonNull
  public final FrameLayout loadingContainerView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SimpleMarkerOverMap movableMarker;

  @NonNull
  public final StaticLayer staticLayer;

  public MapScreenBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView,
      @NonNull FrameLayout loadingContainer, @NonNull ProgressBar loadingView,
      @NonNull MapView mapView, @NonNull SimpleMarkerOverMap movableMarker,
      @NonNull StaticLayer staticLayer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.loadingContainerView = loadingContainer;
    this.loadingView = loadingView;
    this.mapView = mapView;
    this.movableMarker = movableMarker;
    this.staticLayer = staticLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The compose view is looked up under the id composable, not composeView, so renaming that
      // layout id means changing this line.
      id = R.id.composable;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.loadingContainerView;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The binding only stores the MapView; nothing here forwards lifecycle calls to it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.movableMarker;
      SimpleMarkerOverMap movableMarker = ViewBindings.findChildViewById(rootView, id);
      if (movableMarker == null) {
        break missingId;
      }

      id = R.id.staticLayer;
      StaticLayer staticLayer = ViewBindings.findChildViewById(rootView, id);
      if (staticLayer == null) {
        break missingId;
      }

      return new MapScreenBinding((FrameLayout) rootView, composeView, loadingContainer,
          loadingView, mapView, movableMarker, staticLayer);
    }
    // Resolves the integer id to its resource name, so the message says which view is missing
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent; when attachToParent
    // is true the view is added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.view_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
