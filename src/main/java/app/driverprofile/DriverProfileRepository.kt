/*
 * Reads a driver profile from the reactive cache and falls back to the API when the cache stream
 * errors, caching whatever the API returns.
 */
package app.driverprofile

import app.cache.ReactiveCache
import com.cydaza.rider.domain.driverprofile.PublicDriverProfile
import io.reactivex.Observable

class DriverProfileRepository(
    private val api: PublicDriverProfileApi,
    private val repository: ReactiveCache<String, PublicDriverProfile>
) {

    fun getProfile(journeyId: String): Observable<PublicDriverProfile> {
        val localDriverWithId = fromRepository(journeyId)
        // Only an error from the cache triggers the fallback; if the cache completes empty,
        // nothing is emitted.
        return localDriverWithId.onErrorResumeNext(fetchFromApi(journeyId))
    }

    fun fromRepository(journeyId: String) = repository.getByKeyRx(journeyId)

    // Fetched profiles are stored in the cache before being emitted
    fun fetchFromApi(journeyId: String) =
        api.getPublicDriverProfile(journeyId).flatMap {
            repository.putRx(it)
        }
}
