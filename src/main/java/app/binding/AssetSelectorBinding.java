/*
 * Holds typed references to the views of a layout with a FrameLayout root: an asset selector, a
 * BrandButton and three text views. Instances come from bind, which takes an already inflated view
 * and finds each child by id. It then either passes them all to the constructor or throws, naming
 * the first view it could not find. No inflate method is defined, so the caller inflates the
 * layout and passes in its root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorView;

public final class AssetSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AssetSelectorView assetSelector;

  @NonNull
  public final BrandButton button;

  @NonNull
  public final TextView buttonElevation;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView plus;

  public AssetSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull AssetSelectorView assetSelector, @NonNull BrandButton button,
      @NonNull TextView buttonElevation, @NonNull TextView minus, @NonNull TextView plus) {
    this.rootView = rootView;
    this.assetSelector = assetSelector;
    this.button = button;
    this.buttonElevation = buttonElevation;
    this.minus = minus;
    this.plus = plus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetSelectorBinding bind(@NonNull View view) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found and
    // skips the remaining lookups.
    missingId: {
      id = R.id.assetSelector;
      // findChildViewById searches only the children of view and their descendants, never view
      // itself, and returns null when view is not a ViewGroup.
      AssetSelectorView assetSelector = ViewBindings.findChildViewById(view, id);
      if (assetSelector == null) {
        break missingId;
      }

      id = R.id.button;
      BrandButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonElevation;
      TextView buttonElevation = ViewBindings.findChildViewById(view, id);
      if (buttonElevation == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(view, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(view, id);
      if (plus == null) {
        break missingId;
      }

      // The cast runs only after every child was found, and it throws ClassCastException if the
      // passed root is not a FrameLayout.
      return new AssetSelectorBinding((FrameLayout) view, assetSelector, button, buttonElevation,
          minus, plus);
    }
    // For example, if minus is absent, id still holds R.id.minus, and the message ends with its
    // full resource name in the package:id/minus form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
