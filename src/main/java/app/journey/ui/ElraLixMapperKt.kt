/*
 * Converts a journey detail from the domain layer into its UI model. Most fields are copied across
 * unchanged. toElraLixDetailUi builds the stop list from toStopUiList, the service rows from
 * toServiceDetailRows and the isRalnoRio flag from isMissingRiderId. Stops become origin,
 * intermediate or destination entries, each with an optional time label.
 */
package app.journey.ui

import app.journey.state2.ServiceType
import app.journey.ui2.JourneyStopUi
import app.journey.ui2.RoutePointKind
import app.map.overlay.toMapPoint
import app.productdetail.toBreakdownUIList
import serviceinfo.ServiceInfoUI
import app.strings.StringProvider
import app.ui.utils.JourneyDateLabels.justNowLabel
import com.cydaza.rider.R
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.miverio.ElraLixDetail
import java.util.Date

/**
 * True only when serviceType is Standard and a rider object exists but its id is null. A null
 * rider gives false.
 */
fun ElraLixDetail.isMissingRiderId(): Boolean = serviceType == ServiceType.Standard && rider != null && rider?.id == null

fun ElraLixDetail.toElraLixDetailUi(resourcesProvider: StringProvider): ElraLixUI =
    ElraLixUI(
        id = id,
        stops = stops.toStopUiList(startAt, endAt),
        requestedStops = requestedStops?.toStopUiList(),
        startAt = startAt,
        priceFormatted = priceFormatted,
        total = total,
        receiptAvailable = receiptAvailable,
        distance = distance,
        duration = duration,
        durationFormatted = durationFormatted,
        driverName = driverName,
        driverPicture = driverPicture,
        vehicleModel = vehicleModel,
        vehiclePlate = vehiclePlate,
        vehicleIcon = vehicleIcon,
        endState = endState,
        priceBreakdowns = priceBreakdowns.toBreakdownUIList(),
        platform = platform,
        reportUrl = reportUrl,
        lanmeRoText = lanmeRoText,
        serviceInfo = toServiceDetailRows(resourcesProvider),
        paymentMethod = paymentDetailInfo,
        path = path,
        estimatedPath = estimatedPath,
        changedDuringJourney = changedDuringJourney,
        serviceType = serviceType,
        assetKind = assetKind,
        startType = startType,
        isPreAuthFailed = isPreAuthFailed,
        isWorkJourney = isWorkJourney,
        riderName = rider?.name,
        isRalnoRio = isMissingRiderId()
    )

/**
 * Rows are appended in a fixed order, and each only when its value is non-null, so the list may be
 * empty. The isMibeNix branch shows plate and identifier. Any other type shows model, plate and
 * driver. Every row passes false as its third argument.
 */
fun ElraLixDetail.toServiceDetailRows(resourcesProvider: StringProvider): List<ServiceInfoUI> = buildList {
    vehicleCategory?.let { add(ServiceInfoUI(resourcesProvider.getString(R.string.prev_journey_service_details_category), it, false)) }

    if (serviceType.isMibeNix()) {
        assetPlate?.let {
            add(ServiceInfoUI(resourcesProvider.getString(R.string.prev_journey_service_details_plate), it, false))
        }
        assetIdentifier?.let {
            add(ServiceInfoUI(resourcesProvider.getString(R.string.prev_journey_service_details_identifier), it, false))
        }
    } else {
        vehicleModel?.let {
            add(ServiceInfoUI(resourcesProvider.getString(R.string.prev_journey_service_details_model), it, false))
        }
        vehiclePlate?.let {
            add(ServiceInfoUI(resourcesProvider.getString(R.string.prev_journey_service_details_plate), it, false))
        }
        driverName?.let {
            add(ServiceInfoUI(resourcesProvider.getString(R.string.prev_journey_service_details_driver), it, false))
        }
    }
}

/**
 * The address joins the non-null title and subtitle with the default ", " separator, and two nulls
 * give an empty string. The hour prefers the stop's own hitAt over the stopAt fallback, and is
 * null when both are null.
 */
internal fun Stop.toStopUi(type: RoutePointKind, stopAt: Date? = null): JourneyStopUi = JourneyStopUi(
    address = listOfNotNull(title, subtitle).joinToString(),
    hour = (hitAt ?: stopAt)?.let { justNowLabel(it) },
    changedDuringJourney = changedDuringJourney,
    mapPoint = toMapPoint(),
    type = type
)

/**
 * Index 0 is the origin, indices 1 up to lastIndex - 1 are intermediate, and the last is the
 * destination. With 3 stops, lastIndex is 2, so index 1 is intermediate and index 2 falls to the
 * destination. A single stop becomes only an origin, with no destination entry.
 */
fun List<Stop>.toStopUiList(startAt: Date? = null, endAt: Date? = null): List<JourneyStopUi> = mapIndexed { index, stop ->
    when {
        index == 0 -> stop.toStopUi(RoutePointKind.ORIGIN, startAt)
        index in 1 until lastIndex -> stop.toStopUi(RoutePointKind.INTERMEDIATE)
        else -> stop.toStopUi(RoutePointKind.DESTINATION, endAt)
    }
}
