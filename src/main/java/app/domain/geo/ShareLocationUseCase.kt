/*
 * Contract for sharing location for a journey, driver and state as a Boolean stream.
 */
package app.domain.geo

import app.journey.state2.RHStateName
import io.reactivex.Observable

interface ShareLocationUseCase {
    fun shareLocation(journeyId: String, driverId: String?, stateName: RHStateName): Observable<Boolean>
}
