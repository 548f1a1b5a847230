package app.address

import app.domain.geo.Location2
import com.cydaza.rider.domain.suggestion.SuggestedLocation

/**
 * Representation of the location retrieved from the address selector
 * @param locationFromAutocomplete [SuggestedLocation] retrieved from the autocomplete
 * @param locationFromMap [Location2] retrieved from the map
 */
data class AddressSelectorLocation(
    val locationFromAutocomplete: SuggestedLocation? = null,
    val locationFromMap: Location2? = null
) {
    /**
     * When both fields are set the autocomplete one decides; a map-only or empty location returns
     * null.
     */
    fun getLocationIdentifier(): String? {
        return if (locationFromAutocomplete != null) {
            locationFromAutocomplete.locationIdentifier
        } else {
            // Only a location from autocomplete carries an identifier
            null
        }
    }
}
