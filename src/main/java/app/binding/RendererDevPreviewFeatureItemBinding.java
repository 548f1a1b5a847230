/*
 * Binds the renderer_dev_preview_feature_item layout, a CardView root holding an ImageView and two
 * TextViews, into final fields. inflate builds the layout, optionally adds it to a parent and
 * hands the root to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class RendererDevPreviewFeatureItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  /**
   * Stores the views as given; here the root is not repeated under a second field.
   */
  public RendererDevPreviewFeatureItemBinding(@NonNull CardView rootView,
      @NonNull ImageView checkbox, @NonNull TextView description, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RendererDevPreviewFeatureItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The CardView cast happens only after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new RendererDevPreviewFeatureItemBinding((CardView) rootView, checkbox, description,
          name);
    }
    // If name is missing, for example, getResourceName gives a string ending in id/name, which
    // becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no one-argument overload, so callers always pass a parent, or null together with
   * attachToParent false.
   */
  @NonNull
  public static RendererDevPreviewFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.renderer_dev_preview_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
