/*
 * Serves the configuration from a reactive cache, or loads it from the API and stores it. A forced
 * refresh skips the cache. Otherwise a failing cache read falls back to the API. Each API result
 * is stored through putRx and emitted as putRx returns it, and an API failure removes the cached
 * entry before the error propagates.
 */
package app.configuration2

import app.cache.ReactiveCache
import com.cydaza.rider.domain.configuration.Configuration
import io.reactivex.Observable

class ConfigurationResource(
  private val repository: ReactiveCache<String, Configuration>,
  private val configurationApi: ConfigurationApi
) {
  fun fetchConfiguration(forceRefresh: Boolean, clientContext: ClientContext): Observable<Configuration> =
    if (forceRefresh) {
      loadConfiguration(clientContext)
    } else {
      repository
        .getByKeyRx(ConfigurationResource.KEY)
        .onErrorResumeNext(loadConfiguration(clientContext))
    }

  private fun loadConfiguration(clientContext: ClientContext): Observable<Configuration> {
    return configurationApi
      .getConfiguration(clientContext.id)
      .flatMap {
        repository
          .putRx(it)
      }
      // On failure the cached configuration is dropped
      .onErrorResumeNext { error: Throwable ->
        repository.removeRx(ConfigurationResource.KEY)
          .andThen(Observable.error<Configuration>(error))
      }
  }

  companion object {
    /**
     * The same key is used for cache reads and for removal on failure.
     */
    private const val KEY = "U"
  }
}
