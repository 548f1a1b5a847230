/*
 * Reverse-geocodes a coordinate list through HereApiDefinition and turns the reply into a Here
 * value. Failed requests are retried with backoff, and a location without availability is reported
 * as an error.
 */
package here

import app.geo.Coordinates
import app.rxutil.ObservableRetryWithBackoff
import com.cydaza.rider.data.extension.isRetryable
import com.cydaza.rider.data.here.HereApiDefinition
import discovery.Here
import here2.HereException
import here2.HereGeocodingApi
import io.reactivex.Observable as r_2

class HereLocationRepository(private val hereApiDefinition: HereApiDefinition) : HereGeocodingApi {

    override fun reverseGeocode(location: List<Double>): r_2<Here> {
        // Up to 3 retries through ObservableRetryWithBackoff; the lambda is true for errors that
        // isRetryable rejects.
        return hereApiDefinition.getHere(Coordinates(location))
            .map { it.model }
            .retryWhen(ObservableRetryWithBackoff(3, true) { _, err -> !err.isRetryable() })
            .flatMap {
                // A location without availability still yields a Here, but inside a HereException,
                // so subscribers get it through onError.
                if (it.hasAvailability())
                    r_2.just(it.toHereInfo())
                else {
                    r_2.error<Here>(HereException(it.toHereInfo()))
                }
            }
    }
}
