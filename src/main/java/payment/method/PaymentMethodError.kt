/*
 * Payment-method errors: a challenge result held as state, or cancellation.
 */
package payment.method

import psd22.Psd2Result

sealed class PaymentMethodError : Throwable() {
    class StateError(val state: Psd2Result.ChallengeResult) : PaymentMethodError()
    class Cancelled : PaymentMethodError()
}
