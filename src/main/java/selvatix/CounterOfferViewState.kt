package selvatix

import app.collections.immutable.a_2
import app.collections.immutable.f
import app.collections.immutable.h

/**
 * Defaults: nothing being accepted or declined, and no offers yet.
 */
data class CounterOfferViewState(
    val acceptingId: String? = null,
    val decliningIds: h<String> = a_2.d(),
    val offers: f<CounterOfferUI> = a_2.a(),
    val currentBid: String? = null,
    val recommended: String? = null
)
