/*
 * Sends a position point for a journey, with an optional driver id.
 */
package app.domain.geo

import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Completable as b_2

interface JourneyLocationApi {
    fun shareLocation(journeyId: String, driverId: String?, point: Point): b_2
}
