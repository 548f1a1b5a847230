package app.priteza

import app.journey3.StartType
import app.journey3.VehicleType
import app.journey8.JourneyStop
import app.journey8.toStop
import app.rider.state.RiderApiModel
import app.rider.state.ServiceType
import app.rider.state.toRideType
import app.rider.state.DriverApiModel
import app.journey.state2.ServiceType.Companion.orStandard
import app.util.parseIsoDate
import com.cydaza.rider.domain.miverio.ElraLixDetail
import com.google.gson.annotations.SerializedName
import java.util.Date
import taxi.TaxiApiModel
import pricing.api.PriceApiModel

/**
 * The class has a no-argument constructor, so keys absent from the JSON leave the initial values
 * below in place: false, 0 or null.
 */
class ElraLixDetailApiModel {

    @SerializedName("rating")
    var rating: ElraLixRatingApiModel? = null

    @SerializedName("service_type")
    var serviceType: ServiceType? = null

    @SerializedName("asset_kind")
    var assetKind: String? = null

    @SerializedName("start_type")
    var startType: String? = null

    @SerializedName("preauth_failed")
    var preauthFailed = false

    @SerializedName("is_work_journey")
    var isWorkJourney: Boolean? = null

    @SerializedName("rider")
    var rider: RiderApiModel? = null

    @SerializedName("id")
    lateinit var id: String

    @SerializedName("stops")
    var stops: List<JourneyStop>? = null

    @SerializedName("requested_stops")
    var requestedStops: List<JourneyStop>? = null

    @SerializedName("total_formatted")
    var totalFormatted: String? = null

    @SerializedName("start_at")
    var startAt: Date? = null

    @SerializedName("start_at_in_time_zone")
    var startAtInTimeZone: String? = null

    @SerializedName("end_at")
    var endAt: Date? = null

    @SerializedName("end_at_in_time_zone")
    var endAtInTimeZone: String? = null

    @SerializedName("end_state")
    var endState: String? = null

    @SerializedName("distance")
    var distance: Int = 0

    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("duration_formatted")
    var durationFormatted: String? = null

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("receipt_available")
    var receiptAvailable = false

    @SerializedName("taxi")
    var taxi: TaxiApiModel? = null

    @SerializedName("driver")
    var driver: DriverApiModel? = null

    @SerializedName("asset")
    var asset: ElraLixAssetApiModel? = null

    @SerializedName("price_info")
    var priceInfo: PriceApiModel? = null

    @SerializedName("platform")
    var platform: String? = null

    @SerializedName("report_url")
    var reportUrl: String? = null

    /**
     * Read from the carbon_neutral key as a string and handed to the domain object unchanged.
     */
    @SerializedName("carbon_neutral")
    var lanmeRo: String? = null

    @SerializedName("payment_method")
    var paymentMethod: JourneyPaymentMethodApiModel? = null

    @SerializedName("path")
    var path: String? = null

    @SerializedName("estimated_path")
    var estimatedPath: String? = null

    @SerializedName("changed_during_journey")
    var changedDuringJourney: Boolean? = null

    @SerializedName("rateable")
    var rateable = false

    /**
     * Arguments are positional, so their order must follow the ElraLixDetail constructor.
     */
    fun toDomain(): ElraLixDetail {
        // Missing stops become an empty list while missing requested stops stay null. The start
        // time is parsed from startAtInTimeZone when present, else startAt is used and must be
        // non-null or !! throws; the end time follows the same order but may end up null. Model
        // and category come from taxi first, then asset, so a journey with both shows the taxi
        // values. A null changedDuringJourney becomes false, a null startType is looked up as an
        // empty string, and orStandard() is applied even when serviceType is null.
        return ElraLixDetail(
            id,
            stops?.map { it.toStop() } ?: listOf(),
            requestedStops?.map { it.toStop() },
            totalFormatted.orEmpty(),
            startAtInTimeZone?.parseIsoDate() ?: startAt!!,
            endAtInTimeZone?.parseIsoDate() ?: endAt,
            total,
            distance,
            duration,
            durationFormatted.orEmpty(),
            receiptAvailable,
            driver?.name,
            driver?.avatarURL,
            taxi?.color,
            taxi?.model ?: asset?.getName(),
            taxi?.category ?: asset?.assetKindFormatted,
            taxi?.plate,
            endState.toJourneyEndState(),
            priceInfo?.breakdowns?.map { it.toBreakdown() },
            platform.toJourneyPlatform(),
            reportUrl,
            lanmeRo,
            paymentMethod?.toPaymentMethod(),
            path,
            estimatedPath,
            changedDuringJourney ?: false,
            rateable,
            rating?.toDomain(),
            serviceType?.toRideType().orStandard(),
            VehicleType.fromName(assetKind),
            asset?.getName(),
            asset?.assetReferenceCode,
            StartType.fromValue(startType.orEmpty()),
            preauthFailed,
            isWorkJourney,
            rider?.toRider()
        )
    }
}
