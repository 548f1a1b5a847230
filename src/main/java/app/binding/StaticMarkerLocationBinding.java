/*
 * Binds the static_marker_location layout, a ConstraintLayout root holding a Guideline, a Space
 * and three ImageViews, into final fields. inflate builds the layout, optionally adds it to a
 * parent and passes the root to bind. bind finds the five children by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class StaticMarkerLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views and is not drawn.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A Space, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space guidelineForShadow;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final ImageView markerBase;

  @NonNull
  public final ImageView markerShadow;

  public StaticMarkerLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Space guidelineForShadow, @NonNull ImageView marker,
      @NonNull ImageView markerBase, @NonNull ImageView markerShadow) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineForShadow = guidelineForShadow;
    this.marker = marker;
    this.markerBase = markerBase;
    this.markerShadow = markerShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every field except rootView comes from a lookup; the root is only cast at the end, once all
   * five children are found.
   */
  @NonNull
  public static StaticMarkerLocationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineForShadow;
      Space guidelineForShadow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineForShadow == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.markerBase;
      ImageView markerBase = ViewBindings.findChildViewById(rootView, id);
      if (markerBase == null) {
        break missingId;
      }

      id = R.id.markerShadow;
      ImageView markerShadow = ViewBindings.findChildViewById(rootView, id);
      if (markerShadow == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, so any missing child is reported before a wrong
      // root type.
      return new StaticMarkerLocationBinding((ConstraintLayout) rootView, guideline,
          guidelineForShadow, marker, markerBase, markerShadow);
    }
    // If markerShadow is missing, for example, the message ends in id/markerShadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StaticMarkerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater apply parent's layout params
    // while the code below decides whether to add the view.
    View root = inflater.inflate(R.layout.static_marker_location, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it before
    // bind checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
