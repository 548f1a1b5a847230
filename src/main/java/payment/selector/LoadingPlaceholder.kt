package payment.selector

// Placeholder row shown while the payment method options are loading.
object LoadingPlaceholder : PaymentMethodOptionItem
