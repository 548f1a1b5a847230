/*
 * Declares a stream that emits collections of RH states.
 */
package app.journey.creation

import com.cydaza.rider.domain.state.RHState
import io.reactivex.Observable

interface StatesCollectorSource {
    fun execute(): Observable<Collection<RHState>>
}
