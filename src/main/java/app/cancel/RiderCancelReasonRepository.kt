/*
 * Adapts the rider cancel-reason API definition to the RiderCancelReasonApi interface: fetching
 * unwraps the reasons list from each response, and submitting wraps the chosen reason id in a
 * CancelReasonRequest body sent for the journey.
 */
package app.cancel

import com.cydaza.rider.data.cancel.RiderCancelReasonApiDefinition
import rider.cancelreason.RiderCancelReason
import rider.cancelreason.RiderCancelReasonApi
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

internal class RiderCancelReasonRepository(private val api: RiderCancelReasonApiDefinition) : RiderCancelReasonApi {
    override fun getRiderCancelReasons(journeyId: String): r_2<List<RiderCancelReason>> {
        // Each emitted response is reduced to its reasons field, so callers see only the list.
        return api.getRiderCancelReasons(journeyId)
            .map { it.reasons }
    }

    override fun submitCancelReason(reasonId: String, journeyId: String): b_2 {
        return api.sendRiderCancelReason(
            journeyId = journeyId,
            body = CancelReasonRequest(reasonId = reasonId)
        )
    }
}
