/*
 * Contract for sending a finished result and observing its status response.
 */
package solrador

import io.reactivex.Observable

interface LanneVikResultSubmitter {
    fun submit(result: LanneVikResult): Observable<LanneVikStatusResponse>
}
