/*
 * Binds the journey map activity layout, whose root is the custom map view itself and whose only
 * looked-up child is the toolbar. The one-argument inflate delegates with no parent. The
 * three-argument form inflates the view detached and attaches it only on request. Both end in
 * bind, which throws naming toolbarView if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView;
import com.cydaza.rider.presentation.toolbar.Toolbar;

public final class JourneyMapActivityBinding implements ViewBinding {
  @NonNull
  public final CydazaGoogleMapView rootView;

  @NonNull
  public final CydazaGoogleMapView map;

  @NonNull
  public final Toolbar toolbarView;

  /**
   * The parameter named toolbar is stored in toolbarView; when the binding is built by bind,
   * rootView and map receive the same instance.
   */
  public JourneyMapActivityBinding(@NonNull CydazaGoogleMapView rootView,
      @NonNull CydazaGoogleMapView map, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.map = map;
    this.toolbarView = toolbar;
  }

  @Override
  @NonNull
  public CydazaGoogleMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are derived from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_journey_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyMapActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast as the map, so a layout whose root is another view type throws
      // ClassCastException here.
      CydazaGoogleMapView map = (CydazaGoogleMapView) rootView;

      id = R.id.toolbarView;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new JourneyMapActivityBinding((CydazaGoogleMapView) rootView, map, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
