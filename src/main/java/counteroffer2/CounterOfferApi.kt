/*
 * Declares sending one accept or reject action for an offer, emitting a Boolean.
 */
package counteroffer2

import io.reactivex.Single as a0_2

interface CounterOfferApi {
    fun sendAction(action: OfferAction, offerId: String): a0_2<Boolean>
}
