package app.payment.debt

/**
 * A row of the payment method lists: saved methods, method options, placeholders and action rows.
 */
interface PaymentMethodItem
