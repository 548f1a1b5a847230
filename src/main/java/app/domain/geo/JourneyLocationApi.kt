package app.domain.geo

import com.cydaza.rider.domain.deviceposition.model.Point
import wl0.b_2

interface JourneyLocationApi {
    /**
     * driverId may be null; each call sends a single point for the journey.
     */
    fun shareLocation(journeyId: String, driverId: String?, point: Point): b_2
}
