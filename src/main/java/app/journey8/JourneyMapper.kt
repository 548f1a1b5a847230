/*
 * Converts a journey API model into the domain Journey, turning rider, stops and product into
 * domain types through their own mappers.
 */
package app.journey8

import app.journey3.StartType
import app.util.parseIsoDate
import com.cydaza.rider.domain.journey.Journey

internal fun JourneyApiModel.toJourney() = Journey(
    id,
    stops
        ?.map { it.toStop() }
        ?: emptyList(),
    rider.toDomain(),
    arrivedAt,
    StartType.fromValue(startType),
    startAtInTimeZone.parseIsoDate(),
    regionId,
    product?.toDomain()
)
