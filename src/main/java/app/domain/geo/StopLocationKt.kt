/*
 * Builds a Location from a Stop; null privacy or read-only flags become true, hub and addressLine2
 * are left null, and tag takes its default.
 */
package app.domain.geo

import com.cydaza.rider.domain.journey.Stop

fun Stop.toLocation(): Location =
    Location(
        id = locationId,
        name = name,
        address = address,
        number = number,
        city = city,
        country = country,
        instructions = instructions,
        postalCode = postalCode,
        point = point,
        isPrivate = isPrivate ?: true,
        isReadOnly = isReadOnly ?: true,
        hub = null,
        addressLine2 = null,
    )
