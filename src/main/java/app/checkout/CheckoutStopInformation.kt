package app.checkout

import androidx.compose.runtime.Immutable
import com.google.android.gms.maps.model.LatLng

/**
 * A stop of the journey being booked, as the checkout map shows it.
 */
@Immutable
data class CheckoutStopInformation(
    val name: String,
    val latLng: LatLng,
) {
    /** Identifies the stop's marker on the map: its name at its position. */
    val key: String
        get() = "$name@${latLng.latitude},${latLng.longitude}"
}
