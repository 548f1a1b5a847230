/*
 * Wraps a ConstraintLayout root and seven of its child views: a close icon, a continue button, a
 * RecyclerView for the list, an error group with its image and message, and a collapsing header.
 * bind takes an already inflated view and looks the children up in a fixed order. It builds the
 * instance only when each one is found; otherwise it throws, naming the first missing id. No
 * inflate method exists here, so the layout must be inflated before its root is handed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;

public final class CountryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final RecyclerView countryList;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references, yet
   * it is still a View, so bind finds it by id like any other child.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final CollapsingLayout selectCountryHeader;

  public CountryListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull BrandButton continueButton, @NonNull RecyclerView countryList,
      @NonNull Group errorGroup, @NonNull ImageView errorImage, @NonNull TextView errorMessage,
      @NonNull CollapsingLayout selectCountryHeader) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.continueButton = continueButton;
    this.countryList = countryList;
    this.errorGroup = errorGroup;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.selectCountryHeader = selectCountryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListBinding bind(@NonNull View view) {
    int id;
    // Lookups follow field order; the first null result breaks out with id still holding that
    // lookup's id, so the later views are never searched.
    missingId: {
      id = R.id.closeIcon;
      // The returned view is cast to the declared type on assignment, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      ImageView closeIcon = ViewBindings.findChildViewById(view, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(view, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(view, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(view, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(view, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(view, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.selectCountryHeader;
      CollapsingLayout selectCountryHeader = ViewBindings.findChildViewById(view, id);
      if (selectCountryHeader == null) {
        break missingId;
      }

      // view is cast to ConstraintLayout only after all seven children were found, so a root of
      // another type fails here with ClassCastException.
      return new CountryListBinding((ConstraintLayout) view, closeIcon, continueButton, countryList,
          errorGroup, errorImage, errorMessage, selectCountryHeader);
    }
    // getResourceName turns the int id into a readable name; for example, a missing error image
    // gives a message ending in the package:id/errorImage form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
