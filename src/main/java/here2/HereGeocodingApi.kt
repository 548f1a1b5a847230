package here2

import discovery.Here
import wl0.r_2

interface HereGeocodingApi {

    /**
     * Coordinates arrive as the list built by Point.toList() in HereOrOnDeviceGeocoder.
     */
    fun reverseGeocode(location: List<Double>): r_2<Here>
}
