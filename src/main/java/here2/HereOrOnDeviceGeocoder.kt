/*
 * Turns a point into Here values through the Here API or an on-device place resolver. Each value
 * or error that geocode emits is also pushed to the shared HereStream as a Result.
 */
package here2

import app.deviceposition2.toList
import com.cydaza.rider.domain.deviceposition.model.Point
import discovery.Here
import places.DeviceLocationToggle
import places.PlaceResolver
import io.reactivex.Observable as r_2

class HereOrOnDeviceGeocoder(
        private val hereApi: HereGeocodingApi,
        private val onDeviceGeocodingServicesResource: PlaceResolver,
        private val onDeviceGeocodingServicesUsageChecker: DeviceLocationToggle,
        private val hereStream: HereStream
) : DeviceGeocoder {

    override fun geocode(atPoint: Point, useFallback: Boolean): r_2<Here> {
        // With fallback off, the API is used even when on-device geocoding is enabled.
        if (onDeviceGeocodingServicesUsageChecker.isEnabled && useFallback) {
            // This path publishes results to hereStream as well.
            return geocodeOnDevice(atPoint)
                    .doOnNext { emitLocation(it) }
                    .doOnError { emitError(it) }
        }

        return geocodeWithHere(atPoint, useFallback)
    }

    private fun fallbackOnError(useFallback: Boolean, point: Point, throwable: Throwable): r_2<Here> =
            if (throwable is HereException || !useFallback) {
                r_2.error(throwable)
            } else {
                // After this, later geocode calls that allow fallback go straight to the device,
                // skipping the API.
                onDeviceGeocodingServicesUsageChecker.enable()
                geocodeOnDevice(point)
            }

    private fun HereOrOnDeviceGeocoder.emitLocation(value: Here) {
        hereStream.onNext(Result.success(value))
    }

    private fun HereOrOnDeviceGeocoder.emitError(error: Throwable) {
        hereStream.onNext(Result.failure(error))
    }

    /**
     * Results from the device fallback also pass through the doOnNext below, so each is published
     * once.
     */
    fun geocodeWithHere(atPoint: Point, useFallback: Boolean): r_2<Here> {
        return hereApi.reverseGeocode(atPoint.toList())
                .onErrorResumeNext { throwable: Throwable -> fallbackOnError(useFallback, atPoint, throwable) }
                .doOnNext { emitLocation(it) }
                .doOnError { emitError(it) }
    }

    /**
     * Does not publish to hereStream; geocode adds that itself.
     */
    fun geocodeOnDevice(atPoint: Point): r_2<Here> =
            onDeviceGeocodingServicesResource
                    .resolveAt(atPoint)
                    .map(::Here)

}
