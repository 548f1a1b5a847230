package app.journey8

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop

/**
 * The stops as the journey endpoints take them, in the same order.
 */
fun List<Stop>.toJourneyStops(): List<JourneyStop> = map { it.toJourneyStop() }

fun Stop.toJourneyStop(): JourneyStop = JourneyStop(
    name = name,
    address = address,
    number = number,
    city = city,
    country = country,
    postalCode = postalCode,
    instructions = instructions,
    loc = listOf(point.latitude, point.longitude),
    locationId = locationId,
    isPrivate = isPrivate,
    isReadOnly = isReadOnly,
    hitAt = hitAt,
)

/**
 * The journey API's stop as the domain takes it; a missing address, city or country becomes empty.
 */
fun JourneyStop.toStop(): Stop = Stop(
    name = name,
    address = address.orEmpty(),
    number = number,
    city = city.orEmpty(),
    country = country.orEmpty(),
    instructions = instructions,
    point = Point(loc),
    postalCode = postalCode,
    locationId = locationId,
    isPrivate = isPrivate,
    isReadOnly = isReadOnly,
    hitAt = hitAt,
)
