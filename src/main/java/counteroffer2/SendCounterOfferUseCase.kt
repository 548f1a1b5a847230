package counteroffer2

import io.reactivex.Single as a0_2

interface SendCounterOfferUseCase {
    /**
     * Sends one action for one offer and returns the API's Boolean result.
     */
    fun sendAction(action: OfferAction, offerId: String): a0_2<Boolean>

    /**
     * @param offerIds identifiers of the offers to reject
     * @return identifiers of the rejected offers that were actually rejected.
     */
    fun rejectOffers(offerIds: List<String>): a0_2<List<String>>
}
