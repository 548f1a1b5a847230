/*
 * Wraps a payment error layout: a ConstraintLayout root with an icon, a title, a subtitle and
 * three BrandButton actions for adding a payment method, trying again and trying later. bind finds
 * all six children by id and builds the binding, throwing with the resource name of the first one
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class PaymentErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandButton addPaymentMethodButton;

  @NonNull
  public final BrandButton tryAgainButton;

  @NonNull
  public final BrandButton tryLaterButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public PaymentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandButton addPaymentMethodButton, @NonNull BrandButton tryAgainButton,
      @NonNull BrandButton tryLaterButton, @NonNull AppCompatImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.addPaymentMethodButton = addPaymentMethodButton;
    this.tryAgainButton = tryAgainButton;
    this.tryLaterButton = tryLaterButton;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentErrorBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first required view that is missing.
    missingId: {
      // Field names do not follow the ids: addPaymentMethodButton is found under
      // buttonAddPaymentMethod, and the two retry buttons under buttonTryAgain and buttonTryLater.
      id = R.id.buttonAddPaymentMethod;
      BrandButton addPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      BrandButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.buttonTryLater;
      BrandButton tryLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (tryLaterButton == null) {
        break missingId;
      }

      // The icon and title ids come from a separate R class in another package, while the buttons
      // and subtitle use the app's own R. Their resource names in an error message therefore carry
      // that other package.
      id = com.alvotia.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a root of the wrong type can throw ClassCastException.
      return new PaymentErrorBinding((ConstraintLayout) rootView, addPaymentMethodButton,
          tryAgainButton, tryLaterButton, icon, subtitle, title);
    }
    // For a missing subtitle, id here is R.id.subtitle, and the message ends with the id/subtitle
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
