package app.journey.api

import api.assets.AssetApiModel
import app.journey.state.AsState
import app.journey.state.AsStateName
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Several property names differ from their JSON keys (route is routePolyline, book_expires_at is
 * bookedUntil, duration_seconds is duration), so a rename must keep the SerializedName values.
 */
data class MovoJourneyApiModel(
        @SerializedName("id") val id: String,
        @SerializedName("asset") val asset: AssetApiModel,
        @SerializedName("route") val routePolyline: String?,
        @SerializedName("stops") val stops: List<MovoStopApiModel>?,
        @SerializedName("state") val state: String,
        @SerializedName("sent_at") val sentAt: Date,
        @SerializedName("booked_at") val bookedAt: Date,
        @SerializedName("paused_at") val pausedAt: Date?,
        @SerializedName("started_at") val startedAt: Date?,
        @SerializedName("finished_at") val finishedAt: Date?,
        @SerializedName("book_expires_at") val bookedUntil: Date,
        @SerializedName("price_formatted") val priceFormatted: String?,
        @SerializedName("duration_seconds") val duration: Int?,
        @SerializedName("duration_formatted") val durationFormatted: String?,
        @SerializedName("state_transition_error") val transitionError: MibeNixJourneyTransitionErrorApiModel?,
        @SerializedName("wait_for_price") val waitForPrice: Boolean?
) {
    /**
     * receivedLocalTime is copied unchanged into receivedAtLocalTime; nothing here reads or checks
     * it.
     */
    fun toDomain(receivedLocalTime: Long): AsState {
        // A null stops list stays null rather than becoming empty, so AsState.stops keeps the
        // difference between absent and empty.
        val parsedStops = stops?.map { it.toDomain() }
        // If findByRawValue returns null for this state string, the !! throws and no AsState is built.
        val parsedState = AsStateName.findByRawValue(state)!!
        // A missing wait_for_price becomes shouldWaitForPrice = false; the other nullable dates, price
        // and duration fields pass through as null.
        return AsState(
            id =  id,
            asset = asset.toAsset(),
            routePolyline = routePolyline,
            stops = parsedStops,
            stateName = parsedState,
            sentAt = sentAt,
            bookedAt = bookedAt,
            bookedUntil = bookedUntil,
            pausedAt = pausedAt,
            startedAt = startedAt,
            finishedAt = finishedAt,
            priceFormatted = priceFormatted,
            durationFormatted = durationFormatted,
            duration = duration,
            transitionError = transitionError?.toDomain(),
            shouldWaitForPrice = waitForPrice ?: false,
            receivedAtLocalTime = receivedLocalTime
        )
    }
}
