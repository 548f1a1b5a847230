/*
 * Binds R.layout.activity_deprecation: a ConstraintLayout root holding a logo image, title and
 * description text views, a BrandButton, and a second image. inflate creates the tree detached,
 * optionally adds it to a parent, and passes it to bind. bind resolves each child by id in order
 * and either constructs the holder or throws for the first missing id. The holder only keeps
 * references; it sets no text, images or listeners.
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
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class DeprecationActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Looked up under R.id.deprecationTitle.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Looked up under R.id.description.
   */
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final BrandButton goToStoreButton;

  @NonNull
  public final AppCompatImageView image;

  public DeprecationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logoImage, @NonNull TextView titleView,
      @NonNull TextView descriptionView, @NonNull BrandButton goToStoreButton,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.goToStoreButton = goToStoreButton;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeprecationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeprecationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation separate from attachment; addView below does the attaching.
    // That requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deprecation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeprecationActivityBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Example: if the logo lookup succeeds but R.id.deprecationTitle is not found, the break
    // leaves id set to that id, and the message below names it.
    missingId: {
      id = R.id.cydazaLogo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.deprecationTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.goToStoreButton;
      BrandButton goToStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (goToStoreButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout throws
      // ClassCastException only after all five lookups pass.
      return new DeprecationActivityBinding((ConstraintLayout) rootView, logoImage, titleView,
          descriptionView, goToStoreButton, image);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
