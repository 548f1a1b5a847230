package here2

import com.cydaza.rider.domain.deviceposition.model.Point
import discovery.Here
import io.reactivex.Observable as r_2

/**
 * Implemented by HereOrOnDeviceGeocoder, which also publishes Here lookups to HereStream.
 */
interface DeviceGeocoder {

    /**
     *
     * @param atPoint device position coordinates
     * @param useFallback whether to fall back to on-device geocoding when Here fails.
     */
    fun geocode(atPoint: Point, useFallback: Boolean): r_2<Here>
}
