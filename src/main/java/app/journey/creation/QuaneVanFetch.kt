/*
 * Declares observing the RH state of one journey by id.
 */
package app.journey.creation

import com.cydaza.rider.domain.state.RHState
import io.reactivex.Observable

interface QuaneVanFetch {
    fun fetchState(journeyIdentifier: String): Observable<RHState>
}
