/*
 * Binds a form panel layout to final fields under a LinearLayout root: an info box view, a
 * container for form content, an add button and a close icon. bind takes the inflated root, looks
 * up the four children in a fixed order and throws, naming the first missing one. getRoot returns
 * that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.journey_infobox.StateInfoboxView;

public final class FormInfoboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandButton addButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * A separate LinearLayout found as a child by ID, distinct from the root.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final StateInfoboxView infoBoxView;

  public FormInfoboxBinding(@NonNull LinearLayout rootView, @NonNull BrandButton addButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout formContainer,
      @NonNull StateInfoboxView infoBoxView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.formContainer = formContainer;
    this.infoBoxView = infoBoxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is addButton, closeButton, formContainer, infoBoxView. The cast of rootView runs
   * only after all four succeed, so a root of the wrong type surfaces as a ClassCastException, not
   * as the missing-view error.
   */
  @NonNull
  public static FormInfoboxBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = R.id.addButton;
      BrandButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.infoBoxView;
      StateInfoboxView infoBoxView = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxView == null) {
        break missingId;
      }

      return new FormInfoboxBinding((LinearLayout) rootView, addButton, closeButton, formContainer,
          infoBoxView);
    }
    // The message uses the ID left in id by the failed lookup, for example formContainer's
    // resource name if only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
