/*
 * Submits a cancellation reason by passing both ids to the resource in the same order.
 */
package rider.cancelreason

import io.reactivex.Completable as b_2

class CancelReasonSubmitterImpl(private val riderCancelReasonResource: RiderCancelReasonResource) :
    CancelReasonSubmitter {
    override fun submitCancelReason(reasonId: String, journeyId: String): b_2 =
        riderCancelReasonResource.submitCancelReason(reasonId, journeyId)
}
