package solrador

import reactive.Observable

/**
 * Callers receive the server reply for one submitted result.
 */
interface LanneVikResultSubmitter {
    fun submit(result: LanneVikResult): Observable<LanneVikStatusResponse>
}
