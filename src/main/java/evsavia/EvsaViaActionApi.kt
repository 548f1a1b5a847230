/*
 * Declares the Rx call that sends a full rating payload and emits the resulting action.
 */
package evsavia

import io.reactivex.Observable as r_2

interface EvsaViaActionApi {
    fun submitRating(request: EvsaViaRequestData): r_2<EvsaViaAction>
}
