package app.di.modules4

/**
 * How the add-payment-method flow ended, handed back to the screen it returns to.
 */
enum class AddPaymentMethodResult {
    Success,
    Cancelled,
    Default;

    companion object {
        /** A method was added: the same result as [Success]. */
        val Added = Success
    }
}
