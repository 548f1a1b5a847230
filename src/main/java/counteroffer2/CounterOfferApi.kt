package counteroffer2

import wl0.a0_2

interface CounterOfferApi {
    /**
     * Each call targets a single offer; batching is done in SendCounterOfferAction.rejectOffers.
     */
    fun sendAction(action: OfferAction, offerId: String): a0_2<Boolean>
}
