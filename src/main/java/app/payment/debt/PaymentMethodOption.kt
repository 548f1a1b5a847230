package app.payment.debt

import payment7.PaymentMethodOption as MethodOption

/**
 * A payment method option shown as a row of the payment method lists.
 */
data class PaymentMethodOption(val method: MethodOption) : PaymentMethodItem
