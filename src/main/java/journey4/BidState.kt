/*
 * Sealed bid-event type whose only case carries amount, currency, step and overlay controller.
 */
package journey4

import app.design.buttons.OverlayController

sealed class BidState {
    data class Bid(
        val amount: Long,
        val currency: String,
        val stepInCents: Long,
        val overlayState: OverlayController
    ) : BidState()
}
