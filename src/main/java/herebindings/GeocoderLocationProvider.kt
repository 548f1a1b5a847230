/*
 * Turns a point into at most one Location2 by asking the platform Geocoder for a single address
 * and copying that address's fields over. The lookup runs only when the returned Observable is
 * subscribed, on the subscriber's thread. It then emits one item or completes empty.
 */
package herebindings

import android.content.Context
import android.location.Geocoder
import app.domain.geo.Location2
import app.domain.geo.LocationProvider
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable

/**
 * Resolves a point with the platform Geocoder; a point with no address gives an empty stream.
 */
class GeocoderLocationProvider(private val context: Context) : LocationProvider {

    /**
     * fromCallable turns an exception thrown by the Geocoder into onError, and orEmpty turns a
     * null result into an empty list.
     */
    override fun getLocation(point: Point): Observable<Location2> {
        return Observable.fromCallable {
            @Suppress("DEPRECATION")
            Geocoder(context).getFromLocation(point.latitude, point.longitude, 1).orEmpty()
        }.flatMap { addresses ->
            val address = addresses.firstOrNull() ?: return@flatMap Observable.empty<Location2>()
            // City and country fall back to empty strings. The point is taken from the address's
            // own coordinates, which can differ from the queried point.
            Observable.just(
                Location2(
                    id = null,
                    name = null,
                    address = address.getAddressLine(0),
                    addressLine2 = null,
                    number = address.subThoroughfare,
                    city = address.locality.orEmpty(),
                    country = address.countryName.orEmpty(),
                    postalCode = address.postalCode,
                    instructions = null,
                    point = Point(address.latitude, address.longitude, 0f),
                    isPrivate = false,
                    isReadOnly = false,
                    hub = null,
                )
            )
        }
    }
}
