/*
 * Calling an instance as a function forwards to enableOrderButtonAfterRefinements on the held view
 * model.
 */
package app.checkout

import checkout2.NordaVanViewModel as CheckoutViewModel

internal class EnableOrderButtonRef(private val receiver: CheckoutViewModel) {
    operator fun invoke() = receiver.enableOrderButtonAfterRefinements()
}
