/*
 * Wraps the fragment_credit_card_payment_method layout as typed view references: a FrameLayout
 * root holding three form fields for card number, expiry and CVC, a help view, a confirm button, a
 * link, a ViewFlipper, an in-flight view and two plain Views. The inflate overloads build the tree
 * and pass it to bind. bind resolves the ten children in a fixed order and throws on the first one
 * missing, so an instance exists only for a complete tree. The found views go through the private
 * constructor into final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.creditcardhelperview.CreditCardHelpView;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;
import com.cydaza.rider.presentation.payment.method.InFlightView;

public final class FragmentCreditCardPaymentMethodBinding implements ViewBinding {
  /**
   * getRoot returns this root with its FrameLayout type; it is not one of the ten looked-up
   * children.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, as is editText below, so the lookup accepts any widget class with this ID
   * and callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View addCreditCardContainer;

  @NonNull
  public final BrandButton confirmButton;

  /**
   * The three FormEditTextField children share one type, so a mix-up of IDs in the layout would
   * bind the wrong field without any exception.
   */
  @NonNull
  public final FormEditTextField creditCardCvcField;

  @NonNull
  public final FormEditTextField creditCardExpirationField;

  @NonNull
  public final CreditCardHelpView creditCardHelpView;

  @NonNull
  public final FormEditTextField creditCardNumberField;

  @NonNull
  public final View editText;

  @NonNull
  public final TextView extraInfoLink;

  /**
   * A ViewFlipper shows one of its children at a time; nothing in this binding chooses which.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final InFlightView inFlightView;

  private FragmentCreditCardPaymentMethodBinding(@NonNull FrameLayout rootView, @NonNull View addCreditCardContainer, @NonNull BrandButton confirmButton, @NonNull FormEditTextField creditCardCvcField, @NonNull FormEditTextField creditCardExpirationField, @NonNull CreditCardHelpView creditCardHelpView, @NonNull FormEditTextField creditCardNumberField, @NonNull View editText, @NonNull TextView extraInfoLink, @NonNull ViewFlipper flipper, @NonNull InFlightView inFlightView) {
    this.rootView = rootView;
    this.addCreditCardContainer = addCreditCardContainer;
    this.confirmButton = confirmButton;
    this.creditCardCvcField = creditCardCvcField;
    this.creditCardExpirationField = creditCardExpirationField;
    this.creditCardHelpView = creditCardHelpView;
    this.creditCardNumberField = creditCardNumberField;
    this.editText = editText;
    this.extraInfoLink = extraInfoLink;
    this.flipper = flipper;
    this.inFlightView = inFlightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflation alone never attaches the view, while the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_credit_card_payment_method, parent, false);
    if (attachToParent) {
      // Adding explicitly after inflation is what attachToParent true means here; it needs a
      // non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the order of the fields; with id reassigned each time, a break reports
    // whichever ID was looked up last, which is the first missing one in this order.
    missingId: {
      id = R.id.addCreditCardContainer;
      View addCreditCardContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.editText;
      View editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.extraInfoLink;
      TextView extraInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLink == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.inFlightView;
      InFlightView inFlightView = ViewBindings.findChildViewById(rootView, id);
      if (inFlightView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the three FormEditTextField arguments
      // and the two View arguments can be swapped without a compile error, so that order must be
      // kept.
      return new FragmentCreditCardPaymentMethodBinding((FrameLayout) rootView, addCreditCardContainer, confirmButton, creditCardCvcField, creditCardExpirationField, creditCardHelpView, creditCardNumberField, editText, extraInfoLink, flipper, inFlightView);
    }
    // Only reached by a break, so id holds the failing ID, which is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
