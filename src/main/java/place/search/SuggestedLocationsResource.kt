package place.search

import app.cache.ReactiveCache
import app.cache.withFallbackList
import app.cache.withItemValidation
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Suggested places: nearby places come from the cache when it holds valid ones, otherwise from
 * the API and are then cached; query results always come from the API. Filtering flavorful
 * addresses means asking the API without address numbers.
 */
class SuggestedLocationsResource(
    private val api: SuggestionsApi,
    private val cache: ReactiveCache<String, SuggestedLocation>
) {

    fun fetchNearbyOrigins(point: Point?, filterFlavorfulAddresses: Boolean): Observable<List<SuggestedLocation>> =
        fetchNearby(point, filterFlavorfulAddresses)

    fun fetchNearbyDestinations(point: Point?, filterFlavorfulAddresses: Boolean): Observable<List<SuggestedLocation>> =
        fetchNearby(point, filterFlavorfulAddresses)

    fun searchSuggestions(
        point: Point?,
        query: String,
        filterFlavorfulAddresses: Boolean,
        seeMoreResults: Boolean
    ): Observable<List<SuggestedLocation>> =
        api.fetchSuggestions(point, query, !filterFlavorfulAddresses, seeMoreResults)

    // Drops the cached places at once.
    fun clearCache() {
        cache.clear()
    }

    // Drops the cached places when subscribed.
    fun invalidate(): Completable = cache.deleteAllRx()

    private fun fetchNearby(point: Point?, filterFlavorfulAddresses: Boolean): Observable<List<SuggestedLocation>> =
        cache.withItemValidation().withFallbackList(api.fetchPredictions(point, !filterFlavorfulAddresses))
}
