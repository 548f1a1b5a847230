/*
 * Passes each rating submission unchanged to the injected API and returns that API's Observable.
 */
package evsavia

import io.reactivex.Observable as r_2

class EvsaViaActionGateway(private val evsaViaActionApi: EvsaViaActionApi) {
    fun submitRating(request: EvsaViaRequestData): r_2<EvsaViaAction> = evsaViaActionApi.submitRating(request)
}
