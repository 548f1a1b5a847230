/*
 * Turns a stream of search inputs into place suggestions or failures. Inputs are debounced by 500
 * ms on the background scheduler, and switchMap drops any lookup still running when a newer input
 * arrives. For each input, getSearchResults chooses a text search or a nearby origin or
 * destination lookup. Its results race a one-second timer that sends a query failure only if no
 * result has come yet. Everything is delivered on the main thread.
 */
package place.search

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.suggestion.SuggestedLocation
import either.Either
import either.EitherBuilder
import flavor.AppBuildResource
import java.util.concurrent.TimeUnit
import scheduling.SchedulerProvider2
import scheduling.observeOnMainObservable
import io.reactivex.Observable as r_2

class PlaceSearchUseCase(
    private val threadScheduler: SchedulerProvider2,
    private val resource: SuggestedLocationsResource,
    private val appBuildResource: AppBuildResource
) : PlaceSearchContract {

    /**
     * Source of the last handled input, shared across inputs. A change clears the resource cache
     * before the new lookup, and since it starts null, the first input always clears it.
     */
    private var lastSource: SearchSource? = null

    companion object {
        /**
         * Milliseconds after an input before a query failure is sent if no result has arrived.
         */
        private const val QUERY_FAILURE_TIMEOUT = 1000L
    }

    override fun transform(searchEvents: r_2<SearchData>): r_2<Either<PlaceSearchFailure, PlaceSearchSuggestions>> =
        searchEvents.debounce(500L, TimeUnit.MILLISECONDS, threadScheduler.backgroundScheduler()).switchMap { searchData ->
            if (searchData.searchSource != lastSource) {
                resource.clearCache()
                lastSource = searchData.searchSource
            }
            // Flag for each input: the first result sets it false so the timer's takeWhile drops
            // the failure. An error does not reset it.
            var isLoading = true
            val query = searchData.searchQuery
            // Emits a query failure when no results have arrived before the timeout
            r_2.merge(
                r_2
                    .timer(QUERY_FAILURE_TIMEOUT, TimeUnit.MILLISECONDS, threadScheduler.backgroundScheduler())
                    .takeWhile { isLoading }
                    .map { PlaceSearchFailure.QueryFailure(query).toFailure() },
                getSearchResults(searchData, !appBuildResource.isAddressNumberEnabled)
                    .doOnNext { isLoading = false }
                    .onErrorReturn { PlaceSearchFailure.ThrowableFailure(it).toFailure() }
            )
        }.observeOnMainObservable(threadScheduler)

    /**
     * The filter flag is the opposite of isAddressNumberEnabled. A non-empty query always searches
     * by text, whatever the source. An empty query with ORIGIN finds nearby origins, and an empty
     * one with DESTINATION or FAVORITE finds nearby destinations.
     */
    private fun getSearchResults(searchData: SearchData, filterFlavorfulAddresses: Boolean) = with(searchData) {
        when {
            searchQuery.isNotEmpty() -> {
                searchByQuery(this, filterFlavorfulAddresses)
            }
            searchSource == SearchSource.ORIGIN -> {
                searchNearbyOrigins(originPoint, filterFlavorfulAddresses)
            }
            else -> {
                searchNearbyDestinations(originPoint, filterFlavorfulAddresses)
            }
        }
    }

    private fun searchNearbyOrigins(point: Point?, filterFlavorfulAddresses: Boolean) =
        resource.fetchNearbyOrigins(point, filterFlavorfulAddresses).map { it.toSuccess(SearchSource.ORIGIN) }

    private fun searchNearbyDestinations(point: Point?, filterFlavorfulAddresses: Boolean) =
        resource.fetchNearbyDestinations(point, filterFlavorfulAddresses).map { it.toSuccess(SearchSource.DESTINATION) }

    /**
     * Tags results with the input's own source, while the nearby lookups always tag ORIGIN or
     * DESTINATION.
     */
    private fun searchByQuery(searchData: SearchData, filterFlavorfulAddresses: Boolean) =
        resource
            .searchSuggestions(searchData.originPoint, searchData.searchQuery, filterFlavorfulAddresses, searchData.seeMoreResults)
            .map { it.toSuccess(searchData.searchSource) }

    /**
     * Results go on the right and failures on the left of one Either type, so both branches can
     * merge into a single stream.
     */
    private fun List<SuggestedLocation>.toSuccess(source: SearchSource): Either<PlaceSearchFailure, PlaceSearchSuggestions> =
        EitherBuilder<PlaceSearchFailure, PlaceSearchSuggestions>().right(PlaceSearchSuggestions(this, source))

    private fun PlaceSearchFailure.toFailure(): Either<PlaceSearchFailure, PlaceSearchSuggestions> =
        EitherBuilder<PlaceSearchFailure, PlaceSearchSuggestions>().left(this)
}
