/*
 * Declares reverse geocoding of a coordinate list into a stream of Here values.
 */
package here2

import discovery.Here
import io.reactivex.Observable as r_2

interface HereGeocodingApi {

    fun reverseGeocode(location: List<Double>): r_2<Here>
}
