/*
 * Fetches cancellation reasons by passing the journey id straight to the resource, with no
 * mapping, caching or scheduling added.
 */
package rider.cancelreason

import io.reactivex.Observable as r_2

class CancelReasonProviderImpl(private val riderCancelReasonResource: RiderCancelReasonResource) :
    CancelReasonProvider {
    override fun fetchRiderCancelReasons(journeyId: String): r_2<List<RiderCancelReason>> =
        riderCancelReasonResource.fetchRiderCancelReasons(journeyId)
}
