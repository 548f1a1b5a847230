/*
 * Holds references to the cluster marker layout's image and text views. bind checks that both
 * children exist below a ConstraintLayout root and throws with the missing view's resource name
 * otherwise; the inflate overloads produce that root and pass it on, optionally attaching it to a
 * parent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

/**
 * View binding for the view_marker_asset_cluster layout.
 */
public final class ClusterMarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clusterImage;

  @NonNull
  public final TextView clusterText;

  public ClusterMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clusterImage, @NonNull TextView clusterText) {
    this.rootView = rootView;
    this.clusterImage = clusterImage;
    this.clusterText = clusterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clusterImage;
      AppCompatImageView clusterImage = ViewBindings.findChildViewById(rootView, id);
      if (clusterImage == null) {
        break missingId;
      }

      // The text view's id comes from a different R class than the image's, but the lookup and the
      // error path work the same way with whichever id was set last.
      id = com.alvotia.R.id.text;
      TextView clusterText = ViewBindings.findChildViewById(rootView, id);
      if (clusterText == null) {
        break missingId;
      }

      return new ClusterMarkerBinding((ConstraintLayout) rootView, clusterImage, clusterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClusterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the marker root; any requested attachment is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.view_marker_asset_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
