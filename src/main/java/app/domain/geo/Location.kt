/*
 * Models a place with address parts and a point, and turns it into a journey Stop with adjusted
 * point accuracy.
 */
package app.domain.geo

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.journey.Stop
import app.util.isNotNull

data class Location(
    val id: String?,
    val name: String?,
    val address: String?,
    val addressLine2: String?,
    val number: String?,
    val city: String,
    val country: String,
    val postalCode: String?,
    val instructions: String?,
    val tag: String? = null,
    val point: Point,
    val isPrivate: Boolean,
    val isReadOnly: Boolean,
    val hub: Hub?,
) {
    /**
     * Uses name, or an empty string, when address is null.
     */
    val displayAddress get() = address ?: name.orEmpty()

    // Locations with an id get zero accuracy; others take the source point's accuracy when given.
    fun pointWithAccuracy(sourcePoint: Point?) =
        if (id.isNotNull()) {
            point.copy(accuracy = 0f)
        } else {
            // No id: source accuracy 12f gives 12f; a null source keeps the own accuracy.
            point.copy(accuracy = sourcePoint?.accuracy ?: point.accuracy)
        }

    /**
     * Checks only address fields, so a change of name, point or flags alone gives false.
     */
    fun hasAddressChanged(location: Location): Boolean =
        address != location.address
            || addressLine2 != location.addressLine2
            || number != location.number
            || city != location.city
            || country != location.country
            || postalCode != location.postalCode

    /**
     * A null address becomes empty; tag and hub are not passed to the Stop.
     */
    fun toStop(withSourcePoint: Point? = null, disclaimer: Disclaimer? = null) =
        Stop(name, address.orEmpty(), number, city, country, instructions, pointWithAccuracy(withSourcePoint), postalCode, id, isPrivate, isReadOnly, disclaimer = disclaimer)
}
