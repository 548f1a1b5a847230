package payment6

import wl0.b_2

interface PaymentSource {

    /**
     * Takes only the payment id; no amount or method is passed.
     */
    fun createPayment(paymentId: String): b_2
}
