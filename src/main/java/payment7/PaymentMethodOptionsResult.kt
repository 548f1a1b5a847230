package payment7

/**
 * The payment methods a rider can add, in the order the server lists them.
 */
data class PaymentMethodOptionsResult(val options: List<PaymentMethodOption>) {
    // The same list under the name the option selector reads.
    val paymentMethodOptions: List<PaymentMethodOption> get() = options
}
