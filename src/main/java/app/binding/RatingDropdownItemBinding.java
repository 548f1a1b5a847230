/*
 * Binds a layout whose root is itself a RatingDropdownItemView, so no child lookup is needed and
 * both fields point at the same view. inflate creates the layout without attaching it, optionally
 * adds it to the parent, then wraps the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.rating.RatingDropdownItemView;

/**
 * View binding for the renderer_rating_dropdown_item layout.
 */
public final class RatingDropdownItemBinding implements ViewBinding {
  @NonNull
  public final RatingDropdownItemView rootView;

  @NonNull
  public final RatingDropdownItemView ratingDropdownItemView;

  public RatingDropdownItemBinding(@NonNull RatingDropdownItemView rootView,
      @NonNull RatingDropdownItemView ratingDropdownItemView) {
    this.rootView = rootView;
    this.ratingDropdownItemView = ratingDropdownItemView;
  }

  @Override
  @NonNull
  public RatingDropdownItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDropdownItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RatingDropdownItemView.
    RatingDropdownItemView ratingDropdownItemView = (RatingDropdownItemView) rootView;
    return new RatingDropdownItemBinding(ratingDropdownItemView, ratingDropdownItemView);
  }

  @NonNull
  public static RatingDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the item view itself, not the parent.
    View root = inflater.inflate(R.layout.renderer_rating_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
