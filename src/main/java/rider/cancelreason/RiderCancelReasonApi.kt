/*
 * Declares the calls that list a journey's cancellation reasons and submit one as a completable.
 */
package rider.cancelreason

import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface RiderCancelReasonApi {

    fun getRiderCancelReasons(journeyId: String): r_2<List<RiderCancelReason>>

    fun submitCancelReason(reasonId: String, journeyId: String): b_2
}
