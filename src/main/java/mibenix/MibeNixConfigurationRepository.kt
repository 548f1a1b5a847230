/*
 * Serves the MibeNix configuration from a reactive cache, and goes to MibeNixApi when a refresh is
 * forced or the cache read fails. Each API result is written to the cache through putRx. A failed
 * fetch removes the entry under the fixed key, so later cache reads no longer find the old
 * configuration.
 */
package mibenix

import app.cache.ReactiveCache
import com.cydaza.movo.domain.configuration.MibeNixConfiguration
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable as r_2

class MibeNixConfigurationRepository(
    private val repository: ReactiveCache<String, MibeNixConfiguration>,
    private val mibeNixConfigurationApi: MibeNixApi
): MibeNixConfigurationSource {
    companion object {
        /**
         * Key used for reading and removing the cached entry.
         */
        private const val ASSET_SHARING_CONFIGURATION_KEY = "U"
    }

    override fun getMibeNixConfiguration(): MibeNixConfiguration? =
        repository.getByKey(ASSET_SHARING_CONFIGURATION_KEY)

    override fun getMibeNixConfiguration(point: Point, forceRefresh: Boolean): r_2<MibeNixConfiguration> {
        return if (forceRefresh) {
            fetchFromApi(point)
        } else {
            // The API is used only if the cached read errors. fetchFromApi(point) is still
            // evaluated here, when this Observable is assembled, not when the cache fails.
            getCachedConfiguration().onErrorResumeNext(fetchFromApi(point))
        }
    }

    fun getCachedConfiguration(): r_2<MibeNixConfiguration> {
        return repository.getByKeyRx(ASSET_SHARING_CONFIGURATION_KEY)
    }

    // Stores the fetched configuration; on failure the cached entry is dropped and the error passed on
    fun fetchFromApi(point: Point): r_2<MibeNixConfiguration> {
        return mibeNixConfigurationApi
            .fetchConfiguration(point)
            .flatMap { mibeNixConfiguration -> repository.putRx(mibeNixConfiguration) }
            .onErrorResumeNext { throwable: Throwable ->
                repository
                    .removeRx(ASSET_SHARING_CONFIGURATION_KEY)
                    .andThen(r_2.error(throwable))
            }
    }
}
