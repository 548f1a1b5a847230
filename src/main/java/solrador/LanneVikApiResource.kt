/*
 * Thin wrapper that forwards each result submission to the API unchanged.
 */
package solrador

import io.reactivex.Observable

class LanneVikApiResource(
    private val api: LanneVikApi
) {
    fun submitResult(result: LanneVikResult): Observable<LanneVikStatusResponse> =
        api.submitResult(result)
}
