/*
 * Binds a card-entry screen whose root is a ViewFlipper. bind takes a root that is already
 * inflated and finds ten child views by id below it, in a fixed order, throwing at the first one
 * absent. The root is exposed twice, as rootView and as flipper. Both fields refer to the same
 * object, so code that switches the flipper's pages and code that needs the root work on the same
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.creditcardhelperview.CreditCardHelpView;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;
import com.cydaza.rider.presentation.payment.method.InFlightView;

public final class AddCreditCardBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ConstraintLayout addCreditCardContainer;

  @NonNull
  public final BrandButton confirmButton;

  @NonNull
  public final FormEditTextField creditCardCvcField;

  @NonNull
  public final FormEditTextField creditCardExpirationField;

  @NonNull
  public final CreditCardHelpView creditCardHelpView;

  @NonNull
  public final FormEditTextField creditCardNumberField;

  @NonNull
  public final LinearLayout dataCvvGroup;

  @NonNull
  public final TextView extraInfoLink;

  @NonNull
  public final InFlightView inFlightView;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, because the child
   * search only covers views below the root.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView trustModule;

  /**
   * Stores the given views as they are and checks nothing, so code that builds this directly
   * instead of through bind must pass the root for both rootView and flipper to keep them the
   * same.
   */
  public AddCreditCardBinding(@NonNull ViewFlipper rootView,
      @NonNull ConstraintLayout addCreditCardContainer, @NonNull BrandButton confirmButton,
      @NonNull FormEditTextField creditCardCvcField,
      @NonNull FormEditTextField creditCardExpirationField,
      @NonNull CreditCardHelpView creditCardHelpView,
      @NonNull FormEditTextField creditCardNumberField, @NonNull LinearLayout dataCvvGroup,
      @NonNull TextView extraInfoLink, @NonNull InFlightView inFlightView,
      @NonNull ViewFlipper flipper, @NonNull TextView trustModule) {
    this.rootView = rootView;
    this.addCreditCardContainer = addCreditCardContainer;
    this.confirmButton = confirmButton;
    this.creditCardCvcField = creditCardCvcField;
    this.creditCardExpirationField = creditCardExpirationField;
    this.creditCardHelpView = creditCardHelpView;
    this.creditCardNumberField = creditCardNumberField;
    this.dataCvvGroup = dataCvvGroup;
    this.extraInfoLink = extraInfoLink;
    this.inFlightView = inFlightView;
    this.flipper = flipper;
    this.trustModule = trustModule;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Each step stores the id in id before searching, so after a break id names the view that
   * failed; only the first absent view is reported, even if several are absent.
   */
  @NonNull
  public static AddCreditCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addCreditCardContainer;
      ConstraintLayout addCreditCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardContainer == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      BrandButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.creditCardCvcField;
      FormEditTextField creditCardCvcField = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCvcField == null) {
        break missingId;
      }

      id = R.id.creditCardExpirationField;
      FormEditTextField creditCardExpirationField = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpirationField == null) {
        break missingId;
      }

      id = R.id.creditCardHelpView;
      CreditCardHelpView creditCardHelpView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardHelpView == null) {
        break missingId;
      }

      id = R.id.creditCardNumberField;
      FormEditTextField creditCardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberField == null) {
        break missingId;
      }

      id = R.id.dataCvvGroup;
      LinearLayout dataCvvGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataCvvGroup == null) {
        break missingId;
      }

      id = R.id.extraInfoLink;
      TextView extraInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLink == null) {
        break missingId;
      }

      id = R.id.inFlightView;
      InFlightView inFlightView = ViewBindings.findChildViewById(rootView, id);
      if (inFlightView == null) {
        break missingId;
      }

      // This cast runs before the trustModule check, so a root that is not a ViewFlipper throws
      // ClassCastException even when trustModule is also absent.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.trustModule;
      TextView trustModule = ViewBindings.findChildViewById(rootView, id);
      if (trustModule == null) {
        break missingId;
      }

      // The root is cast a second time here, so the first and the eleventh arguments are the same
      // object.
      return new AddCreditCardBinding((ViewFlipper) rootView, addCreditCardContainer, confirmButton,
          creditCardCvcField, creditCardExpirationField, creditCardHelpView, creditCardNumberField,
          dataCvvGroup, extraInfoLink, inFlightView, flipper, trustModule);
    }
    // For example, if only creditCardCvcField is absent, the first two lookups succeed, id holds
    // R.id.creditCardCvcField at the break, and the message ends with that id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
