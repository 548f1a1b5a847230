/*
 * Binds the places screen layout, whose LinearLayout root holds a toolbar and a FrameLayout for
 * the places content. The one-argument inflate forwards to the three-argument one with no parent.
 * That method inflates, attaches the result if asked, and hands the new root to bind. bind
 * resolves both children and fails on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class MyPlacesFlowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerPlaces;

  @NonNull
  public final PlainToolbar toolbarView;

  public MyPlacesFlowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerPlaces, @NonNull PlainToolbar toolbar) {
    this.rootView = rootView;
    this.containerPlaces = containerPlaces;
    this.toolbarView = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPlacesFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not applied until the root is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPlacesFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_places_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPlacesFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerPlaces;
      FrameLayout containerPlaces = ViewBindings.findChildViewById(rootView, id);
      if (containerPlaces == null) {
        break missingId;
      }

      // This lookup runs after containerPlaces, so if both views are missing the message names
      // containerPlaces.
      id = R.id.toolbarView;
      PlainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MyPlacesFlowBinding((LinearLayout) rootView, containerPlaces, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
