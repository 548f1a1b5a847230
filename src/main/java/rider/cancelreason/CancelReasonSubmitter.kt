/*
 * Sends a chosen cancellation reason for a journey and signals only completion or error.
 */
package rider.cancelreason

import io.reactivex.Completable as b_2

interface CancelReasonSubmitter {
    fun submitCancelReason(reasonId: String, journeyId: String): b_2
}
