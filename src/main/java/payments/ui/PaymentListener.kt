/*
 * Receives clicks from the payment list: picking a payment method, picking a method option, or
 * tapping add payment.
 */
package payments.ui

import app.payment.debt.PaymentMethod
import app.payment.debt.PaymentMethodOption

internal interface PaymentListener {
  fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
  fun onAddPaymentClicked()
  fun onPaymentMethodOptionSelected(paymentMethodOption: PaymentMethodOption)
}
