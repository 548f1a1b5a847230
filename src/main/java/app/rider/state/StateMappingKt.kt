package app.rider.state

import app.deviceposition2.toPair
import app.journey.state2.ConnectionType
import app.journey.state2.ContactMethod
import app.journey.state2.RHStateName
import app.journey.state2.ServiceType
import app.journey.state2.ServiceType.Companion.orStandard
import app.journey.state2.toServiceFlags
import app.journey3.StartType
import app.util.DateFormatter
import app.util.parseIsoDate
import app.util.withGravatarNotFound
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.state.DisplayText
import com.cydaza.rider.domain.state.Driver
import com.cydaza.rider.domain.state.Location
import com.cydaza.rider.domain.state.Price
import com.cydaza.rider.domain.state.RHState
import com.cydaza.rider.domain.state.Rider
import com.cydaza.rider.domain.state.ShowPanicButtonStateActionConfiguration
import com.cydaza.rider.domain.state.StateActions
import com.cydaza.rider.domain.state.Stop
import com.cydaza.rider.domain.state.Vehicle
import disclaimer2.toDisclaimer
import routing.RouteProvider
import app.rider.state.ServiceType as ServiceTypeApiModel

/**
 * Maps only the title and the subtitle field; other fields on the API model are not carried over.
 */
fun DisplayTextApiModel.toDisplayText(): DisplayText =  DisplayText(title, subtitle)

/**
 * Throws if the state name is not known to RHStateName.fromValue, because of the non-null assertion.
 * Points take 0F as their third Point argument. A missing vehicle name or map icon URL becomes an
 * empty string. A null isHotHire becomes false. A missing service type passes null to
 * ServiceType.orStandard.
 */
fun StateApiModel.toRhState(
        encoder: RouteProvider,
        stateSource: ConnectionType,
        receivedAtLocalTime: Long
): RHState = RHState(
        RHStateName.fromValue(name)!!,
        createdAt,
        startAt,
        startAtInTimeZone.parseIsoDate(),
        Location(Point(location.point.latitude, location.point.longitude, 0F), location.bearing, location.accuracy),
        journeyIdentifier,
        stops.map {
            // A stop with no route, or a route that cannot be decoded, keeps null route points. A
            // missing image leaves both image URLs null.
            Stop(it.name, it.address, Point(it.point.latitude, it.point.longitude, 0F), it.hitAt, it.eta, it.type, toRoutePoints(encoder, it.route), it.meetingPoint?.toDomain(), it.image?.thumbnail, it.image?.fullScreenImage)
        },
        vehicle?.let { Vehicle(it.name ?: "", it.color, it.localizedColor, it.plate, it.license, it.mapIconURL ?: "", it.iconURL) },
        Rider(rider.name, rider.id),
        driver?.let { Driver(it.id, it.name, it.phoneNumber, it.avatarURL.withGravatarNotFound(), it.dropOffCount, it.preferences?.toServiceFlags() ?: emptyMap()) },
        cancelReason,
        price?.let { Price(it.priceFormatted) },
        paymentMethodLegacy?.toLegacyStatePaymentMethod(),
        paymentMethod?.toStatePaymentMethod(),
        product?.toDomain(),
        StartType.fromValue(startType),
        shareURL,
        actions?.toStateActions(),
        searchingAt,
        searchingUntil,
        disclaimer?.toDisclaimer(),
        displayText?.toDisplayText(),
        regionId,
        isHotHire ?: false,
        stateSource,
        serviceType?.toRideType().orStandard(),
        receivedAtLocalTime,
        isWorkJourney,
        stateOob
)

/**
 * Location sharing is on only when shareLocation is exactly true, so null counts as false. Missing
 * enable or disable times stay null and are not parsed.
 */
fun ShowPanicButtonStateActionConfigurationApiModel.toPanicButtonConfiguration() = ShowPanicButtonStateActionConfiguration(
        phone = phone,
        contactMethod = ContactMethod.fromValue(contactMethod),
        enabledAt = enabledAt?.let { DateFormatter.parse(it) },
        disabledAt = disabledAt?.let { DateFormatter.parse(it) },
        shareLocation = (shareLocation == true),
        carriersAcceptingEmergencySms = carriersAcceptingEmergencySms
)

/**
 * When the panic button configuration is absent, StateActions gets null for it.
 */
fun StateActionsApiModel.toStateActions() = StateActions(
        showPanicButtonConfiguration?.toPanicButtonConfiguration())

/**
 * This is an exhaustive when over the enum, so a new API value fails compilation until it is
 * mapped here. Legacy and current delivery both become Delivery.
 */
fun ServiceTypeApiModel.toRideType(): ServiceType = when (this) {
    ServiceTypeApiModel.Standard -> ServiceType.Standard
    ServiceTypeApiModel.LegacyDelivery, ServiceTypeApiModel.Delivery -> ServiceType.Delivery
    ServiceTypeApiModel.MibeNix -> ServiceType.MibeNix
    ServiceTypeApiModel.Movo -> ServiceType.Movo
}

// Decodes an encoded route into latitude/longitude pairs; null when there is no route or it cannot be decoded.
private fun toRoutePoints(encoder: RouteProvider, route: String?): List<Pair<Double, Double>>? =
        route?.let { encoder.decodeRoute(it)?.map { point -> point.toPair() } }
