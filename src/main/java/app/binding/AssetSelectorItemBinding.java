/*
 * Binds the views of the asset selector item layout to typed final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through inflate, which then calls
 * bind, or passes an already inflated root to bind. bind looks up each child by ID in a fixed
 * order and throws, naming the first one it cannot find. Once built, the object only holds
 * references and returns the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class AssetSelectorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView assetImage;

  @NonNull
  public final View assetSelectorBackground;

  @NonNull
  public final TextView assetText;

  /**
   * This is not a separate child: bind fills it with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View labelAnchor;

  @NonNull
  public final TextView labelText;

  public AssetSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView assetImage, @NonNull View assetSelectorBackground,
      @NonNull TextView assetText, @NonNull ConstraintLayout contentLayout,
      @NonNull View labelAnchor, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.assetImage = assetImage;
    this.assetSelectorBackground = assetSelectorBackground;
    this.assetText = assetText;
    this.contentLayout = contentLayout;
    this.labelAnchor = labelAnchor;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching because LayoutInflater.inflate with attach set returns the parent
   * rather than the new root, and bind needs the root. Passing parent still lets the root's layout
   * attributes become layout params, and any attaching is then done by hand.
   */
  @NonNull
  public static AssetSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.asset_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetSelectorItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = R.id.assetImage;
      ImageView assetImage = ViewBindings.findChildViewById(rootView, id);
      if (assetImage == null) {
        break missingId;
      }

      id = R.id.assetSelectorBackground;
      View assetSelectorBackground = ViewBindings.findChildViewById(rootView, id);
      if (assetSelectorBackground == null) {
        break missingId;
      }

      id = R.id.assetText;
      TextView assetText = ViewBindings.findChildViewById(rootView, id);
      if (assetText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own ID could never be found
      // that way; the root is cast and reused instead, and the cast throws ClassCastException if
      // it is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.labelAnchor;
      View labelAnchor = ViewBindings.findChildViewById(rootView, id);
      if (labelAnchor == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new AssetSelectorItemBinding((ConstraintLayout) rootView, assetImage,
          assetSelectorBackground, assetText, contentLayout, labelAnchor, labelText);
    }
    // id still holds the last ID tried, so if labelAnchor is absent this yields its full resource
    // name and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
