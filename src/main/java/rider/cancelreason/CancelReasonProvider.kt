/*
 * Offers the rider's cancellation reasons for a given journey as an observable list.
 */
package rider.cancelreason

import io.reactivex.Observable as r_2

interface CancelReasonProvider {
    fun fetchRiderCancelReasons(journeyId: String): r_2<List<RiderCancelReason>>
}
