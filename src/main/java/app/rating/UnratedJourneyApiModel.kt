/*
 * Gson model of a journey that is waiting for a rating. It is converted into an UnratedJourney,
 * with each StopApiModel rebuilt as a domain Stop.
 */
package app.rating

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.state.Stop
import com.google.gson.annotations.SerializedName
import app.rider.state.StopApiModel
import java.util.Date
import rating4.UnratedJourney

data class UnratedJourneyApiModel(
    @SerializedName("journey_id")
    private var journeyId: String,

    @SerializedName("stops")
    private var stops: List<StopApiModel>,

    @SerializedName("started_at")
    private var date: Date
) {

    fun toUnratedJourney() = UnratedJourney(
        journeyId = journeyId,
        date = date,
        stops = stops.map {
            // The point gets a fixed third value of 0.0f, and the unnamed seventh argument is
            // always null. thumbnail and fullScreenImage become null when the stop has no image.
            Stop(
                name = it.name,
                address = it.address,
                point = Point(it.point.latitude, it.point.longitude, 0.0f),
                hitAt = it.hitAt,
                eta = it.eta,
                type = it.type,
                null,
                thumbnail = it.image?.thumbnail,
                fullScreenImage = it.image?.fullScreenImage
            )
        }
    )
}
