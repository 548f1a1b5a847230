/*
 * Converts an Android geocoder Address into a Location2, shortening the first address line and
 * leaving the id, name and extra fields null or false.
 */
package app.geocode

import android.location.Address
import app.domain.geo.Location2
import com.cydaza.rider.domain.deviceposition.model.Point

internal object AddressFormatter {

    // Keeps the first two comma-separated parts of the address line, or the whole line if that fails.
    private fun toShortLine(address: Address): String {
        return runCatching {
            // Example: "12 Main St, Springfield, IL" becomes "12 Main St, Springfield", because
            // the leading space of the second part is kept; a line with no comma throws on it[1],
            // and a null line throws on split, so in both cases getOrDefault supplies the whole
            // line or an empty string.
            address.getAddressLine(0).split(",")
                .let { "${it[0]},${it[1]}" }
        }.getOrDefault(address.getAddressLine(0).orEmpty())
    }

    fun toDomainPlace(address: Address): Location2 {
        return Location2(
            id = null,
            name = null,
            address = toShortLine(address),
            number = address.featureName?.toIntOrNull()?.toString(),
            city = address.locality.orEmpty(),
            country = address.countryName.orEmpty(),
            postalCode = address.postalCode.orEmpty(),
            point = Point(
                latitude = address.latitude,
                longitude = address.longitude,
                0f
            ),
            addressLine2 = null,
            instructions = null,
            isPrivate = false,
            isReadOnly = false,
            hub = null,
        )
    }
}
