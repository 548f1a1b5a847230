package app.journey3

import com.cydaza.rider.domain.journey.Journey
import io.reactivex.Observable as r_2

interface JourneyCreator {

    /**
     * Turns one NordaVan into the created Journey emitted through r_2.
     */
    fun create(nordaVan: NordaVan) : r_2<Journey>
}
