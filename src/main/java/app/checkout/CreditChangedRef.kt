/*
 * Calling an instance as a function forwards to onCreditChanged on the held view model.
 */
package app.checkout

import checkout2.NordaVanViewModel as CheckoutViewModel

internal class CreditChangedRef(private val receiver: CheckoutViewModel) {
    operator fun invoke() = receiver.onCreditChanged()
}
