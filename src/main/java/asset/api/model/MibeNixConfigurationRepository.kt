/*
 * Fetches the provider configuration for a coordinate, converts the response into the domain model
 * and shares it through a replay cache keyed by that coordinate. fetchConfiguration first looks in
 * the cache. Otherwise it builds the request chain, registers it with composeSharedReplay and
 * translates any error into a MibeNixError.
 */
package asset.api.model

import com.cydaza.api.exception.CydazaServerException
import com.cydaza.movo.data.configuration.MibeNixConfigurationApiDefinition
import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.rider.domain.deviceposition.model.Point
import app.rxutil.SharedReplayCache
import app.rxutil.composeSharedReplay
import mibenix.MibeNixApi
import mibenix.MibeNixError
import http.response.RiderResponse
import io.reactivex.Observable as r_2

internal class MibeNixConfigurationRepository(
    private val definition: MibeNixConfigurationApiDefinition
) : MibeNixApi {

    override fun fetchConfiguration(coordinate: Point): r_2<MibeNixConfiguration> {
        // Return the cached configuration when there is one
        val key = "${coordinate.latitude},${coordinate.longitude}"
        cache.find(key)?.let { return it }
        return definition.getMibeNixConfiguration(
            lat = coordinate.latitude,
            lon = coordinate.longitude
        ).map {
            toMibeNixConfiguration(it)
        }
            .composeSharedReplay(cache, key)
            .onErrorResumeNext { it: Throwable ->
                r_2.error(toFailureReason(it))
            }
    }

    /**
     * A server not-found answer becomes RegionNotAvailableError. Every other server failure, and
     * any failure that is not from the server, becomes UnknownError.
     */
    private fun toFailureReason(throwable: Throwable): MibeNixError {
        return when (throwable) {
            is CydazaServerException -> {
                if (throwable.isNotFound()) {
                    MibeNixError.RegionNotAvailableError
                } else {
                    MibeNixError.UnknownError
                }
            }
            else -> {
                MibeNixError.UnknownError
            }
        }
    }

    /**
     * Declared after the methods but initialised when the object is built, so it exists before any
     * fetch.
     */
    private val cache = SharedReplayCache<String, MibeNixConfiguration>()

    companion object {
        private fun toMibeNixConfiguration(it: RiderResponse<Map<String, MibeNixConfigurationItemApiModel>>): MibeNixConfiguration {
            @Suppress("UNCHECKED_CAST")
           return (it.model as Map<String, MibeNixConfigurationItemApiModel>).toMibeNixConfiguration()
        }
    }
}
