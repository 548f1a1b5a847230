package app.priteza

import app.journey.state2.ServiceType as RideType
import app.journey8.JourneyStop
import app.journey8.toStop
import app.rider.state.ServiceType
import app.rider.state.toRideType
import app.util.parseIsoDate
import com.cydaza.rider.domain.miverio.ElraLixThumbnail
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson fills these fields from JSON, so any of them can be null; the mapping below supplies the
 * defaults.
 */
class ElraLixThumbnailApiModel {

    @SerializedName("id")
    private val journeyId: String? = null

    @SerializedName("start_at")
    private val startAt: Date? = null

    @SerializedName("start_at_in_time_zone")
    private val startAtInTimeZone: String? = null

    @SerializedName("total_formatted")
    private val totalFormatted: String? = null

    @SerializedName("platform")
    private val platform: String? = null

    @SerializedName("end_state")
    private val endState: String? = null

    @SerializedName("vehicle_icon_url")
    private val vehicleIconUrl: String? = null

    @SerializedName("start_name")
    private val startName: String? = null

    @SerializedName("end_name")
    private val endName: String? = null

    @SerializedName("stops")
    private val stops: List<JourneyStop>? = null

    @SerializedName("service_type")
    private val serviceType: ServiceType? = null

    @SerializedName("product_id")
    private val productId: String? = null

    @SerializedName("is_work_journey")
    private val isWorkJourney: Boolean? = null

    @SerializedName("rider_id")
    private val riderId: String? = null

    /**
     * Arguments are positional and must follow the ElraLixThumbnail constructor order;
     * endName comes before startName. A missing service type becomes Standard, a missing work flag
     * becomes false, and null stops stay null.
     */
    fun toElraLixThumbnail() = ElraLixThumbnail(
        journeyId!!,
        // Falls back to the plain start date when the time-zone value is missing or unparseable
        startAtInTimeZone?.parseIsoDate() ?: startAt!!,
        totalFormatted ?: "",
        platform.toJourneyPlatform(),
        endState.toJourneyEndState(),
        vehicleIconUrl,
        endName,
        startName,
        stops?.map { it.toStop() },
        serviceType?.toRideType() ?: RideType.Standard,
        productId,
        isWorkJourney ?: false,
        riderId
    )
}
