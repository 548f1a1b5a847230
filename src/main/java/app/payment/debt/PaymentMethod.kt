package app.payment.debt

import payment8.PaymentMethod as SavedPaymentMethod

/**
 * A saved payment method shown as a row of the payment method lists.
 */
data class PaymentMethod(val method: SavedPaymentMethod) : PaymentMethodItem
