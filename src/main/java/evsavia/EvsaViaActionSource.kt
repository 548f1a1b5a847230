/*
 * Contract for submitting a caller's rating request and observing the resulting action.
 */
package evsavia

import io.reactivex.Observable as r_2

interface EvsaViaActionSource {
    fun submitRating(request: EvsaViaRequest): r_2<EvsaViaAction>
}
