/*
 * Sits between the provider and submitter classes and the API. It forwards each call with its
 * arguments unchanged and returns the API's stream as it is.
 */
package rider.cancelreason

import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

class RiderCancelReasonResource(private val riderCancelReasonApi: RiderCancelReasonApi) {
    fun fetchRiderCancelReasons(journeyId: String): r_2<List<RiderCancelReason>> =
        riderCancelReasonApi.getRiderCancelReasons(journeyId)

    fun submitCancelReason(reasonId: String, journeyId: String): b_2 =
        riderCancelReasonApi.submitCancelReason(reasonId, journeyId)
}
