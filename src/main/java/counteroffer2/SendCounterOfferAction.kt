/*
 * Wraps the offer API so that single actions and batch rejections run on the provider's
 * schedulers. A batch reports only the offers that the API confirmed.
 */
package counteroffer2

import scheduling.SchedulerProvider
import scheduling.applySchedulers
import io.reactivex.Single as a0_2

data class SendCounterOfferAction(
    private val threadScheduler: SchedulerProvider,
    private val api: CounterOfferApi,
) : SendCounterOfferUseCase {
    override fun sendAction(action: OfferAction, offerId: String): a0_2<Boolean> {
        return api.sendAction(action, offerId)
            .applySchedulers(threadScheduler)
    }

    override fun rejectOffers(offerIds: List<String>): a0_2<List<String>> {
        // This makes one reject call per id. Under zip, a failure of any call fails the whole
        // Single, so no ids are returned.
        return offerIds
            .map { offerId -> api.sendAction(OfferAction.Reject, offerId) }
            .let { rejectCalls ->
                if (rejectCalls.isEmpty()) a0_2.just(emptyList<String>())
                else a0_2.zip(rejectCalls) { responses -> filterSucceededIds(offerIds, responses) }
            }
            .applySchedulers(threadScheduler)
    }

    /**
     * Pairs ids with responses by position. For example, ids [a, b] with responses [true, false]
     * give [a], and any response other than true drops its id.
     */
    private fun filterSucceededIds(offerIds: List<String>, responses: Array<Any>): List<String> {
        return offerIds.zip(responses)
            .mapNotNull { (offerId, status) -> offerId.takeIf { status == true } }
    }

}
