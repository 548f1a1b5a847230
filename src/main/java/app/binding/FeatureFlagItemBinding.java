/*
 * Binds the renderer_featureflag_item layout, where each flag row shows a title and an override
 * marker. inflate creates the row detached, attaches it only on request, and passes it to bind.
 * bind checks two children and stores the root both as rootView and as container. If a child is
 * missing it throws, naming the id it was looking for.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FeatureFlagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView overrideFlag;

  @NonNull
  public final TextView title;

  public FeatureFlagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView overrideFlag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.overrideFlag = overrideFlag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters on the row; the next step
    // adds it only when asked, and a true flag with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.renderer_featureflag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureFlagItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // container is the root itself; casting it first means a root of another type throws
      // ClassCastException before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.overrideFlag;
      TextView overrideFlag = ViewBindings.findChildViewById(rootView, id);
      if (overrideFlag == null) {
        break missingId;
      }

      // This id comes from com.alvotia.R; its value must equal the title view's id in this layout
      // or bind throws.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FeatureFlagItemBinding((ConstraintLayout) rootView, container, overrideFlag,
          title);
    }
    // The id recorded last names the failure: if overrideFlag is missing, the title lookup never
    // runs and only overrideFlag is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
