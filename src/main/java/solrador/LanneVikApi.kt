/*
 * Contract for submitting one result and observing the status response that comes back.
 */
package solrador

import io.reactivex.Observable

interface LanneVikApi {

    fun submitResult(result: LanneVikResult): Observable<LanneVikStatusResponse>
}
