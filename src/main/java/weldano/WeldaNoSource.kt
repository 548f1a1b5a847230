/*
 * Contract for fetching ActionRequested events for a journey id as an Observable.
 */
package weldano

import actions.ActionRequested
import io.reactivex.Observable as r_2

interface WeldaNoSource {
    fun fetchBadPractices(journeyId: String): r_2<ActionRequested>
}
