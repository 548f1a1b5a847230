/*
 * Binds a payment-method screen under a constraint-layout root: a toolbar, an image, title and
 * subtitle texts, and two buttons. bind takes a root that is already inflated, looks up the six
 * children in a fixed order and throws at the first one absent, naming it by its resource name.
 * Only a root that holds every child produces a binding, so a layout that lacks one fails in bind
 * and not later when the view is first used.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class PaymentMethodBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandButton buttonAddPaymentMethod;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BrandButton startVerificationButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final PlainToolbar toolbarView;

  /**
   * Stores the given views without any checks; only bind makes sure that each of them exists in
   * the layout.
   */
  public PaymentMethodBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BrandButton buttonAddPaymentMethod, @NonNull ImageView image,
      @NonNull BrandButton startVerificationButton, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull PlainToolbar toolbarView) {
    this.rootView = rootView;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.image = image;
    this.startVerificationButton = startVerificationButton;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order is add button, image, verification button, subtitle, title, toolbar; if subtitle and
   * toolbar are both absent, only subtitle is reported, because the break happens at its check.
   */
  @NonNull
  public static PaymentMethodBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttonAddPaymentMethod;
      BrandButton buttonAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.startVerificationButton;
      BrandButton startVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (startVerificationButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Unlike the others, this id comes from the com.alvotia package's R class. The title view
      // must carry that id, or bind reports that package's resource name here.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      PlainToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a missing child is reported before a
      // wrong root type.
      return new PaymentMethodBinding2((ConstraintLayout) rootView, buttonAddPaymentMethod, image,
          startVerificationButton, subtitle, title, toolbarView);
    }
    // If id has no entry in the app's resources, getResourceName throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
