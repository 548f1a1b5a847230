/*
 * Converts a Google Places Place into a Location2 by searching its address components for each
 * wanted part by type tag and taking coordinates from its location. Fields that a Place does not
 * carry are fixed to null or false.
 */
package app.geocode

import app.domain.geo.Location2
import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place

internal object PlaceMapper {
    fun toDomainPlace(place: Place): Location2 {
        // A missing location maps to 0.0, 0.0 instead of failing. city, country and postalCode
        // default to empty, while address and number stay null when absent.
        return place.let { it ->
            Location2(
                id = it.id,
                name = it.displayName,
                address = it.addressComponents?.findComponentName(AddressComponentType.ADDRESS),
                number = it.addressComponents?.findComponentName(AddressComponentType.NUMBER),
                city = it.addressComponents?.findComponentName(AddressComponentType.CITY).orEmpty(),
                country = it.addressComponents?.findComponentName(AddressComponentType.COUNTRY).orEmpty(),
                postalCode = it.addressComponents?.findComponentName(AddressComponentType.POSTAL_CODE).orEmpty(),
                point = Point(
                    latitude = it.location?.latitude ?: 0.0,
                    longitude = it.location?.longitude ?: 0.0,
                    0f,
                ),
                addressLine2 = null,
                instructions = null,
                isPrivate = false,
                isReadOnly = false,
                hub = null,
            )
        }
    }

    private fun AddressComponents.findComponentName(componentKind: AddressComponentType): String? {
        // Returns the name of the first component whose types contain the tag, so when two
        // components share a type the earlier one wins, and no match gives null. Example: the
        // component list [{"Main St", ["route"]}] gives "Main St" for ADDRESS and null for NUMBER.
        return this.asList()
            .firstOrNull { component ->
                component.types.contains(componentKind.value)
            }?.name
    }
}
