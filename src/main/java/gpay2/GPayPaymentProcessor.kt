/*
 * Runs a payment for a transaction and config, and reports the outcome through PaymentCallback.
 */
package gpay2

fun interface GPayPaymentProcessor {
    fun processPayment(
        transaction: GPayTransaction,
        gPayConfig: GPayConfig,
        callback: PaymentCallback,
    )

    fun interface PaymentCallback {
        fun onResult(result: PaymentResult)
    }
}
