package app.favoritelocations

import app.domain.geo.Location2
import app.domain.geo.LocationsRepository
import io.reactivex.Observable
import place.search.SuggestedLocationsResource
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable

class FavoriteLocationUpdater(
    private val threadScheduler: ThreadScheduler,
    private val locationsResource: LocationsRepository,
    private val suggestedLocationsResource: SuggestedLocationsResource
) : FavoriteLocationSwitcher {

    /**
     * A favorite is deleted and returned unfavorited without an id; otherwise its suggestion is
     * saved and returned favorited with its stored id. The streams are built on subscription, so a
     * null id fails through the error mapping like any other failure.
     */
    override fun switchFavorite(favoriteLocation: FavoriteLocation): Observable<FavoriteLocation> =
        Observable.defer { if (favoriteLocation.isFavorite)
            locationsResource
                .deleteLocation(favoriteLocation.id!!)
                .map { it.toFavoriteLocation() }
        else
            locationsResource
                .getLocationForSuggestion(favoriteLocation.id!!)
                .switchMap { objectToSave ->
                    saveLocation(objectToSave)
                }
                .map {
                    it.toFavoriteFromLocation()
                } }
            .onErrorResumeNext(Observable.error(SwitchFavoriteLocationError(favoriteLocation.isFavorite)))
            .applySchedulersObservable(threadScheduler)

    fun saveLocation(location: Location2): Observable<Location2> =
        locationsResource.saveLocation(location)
            // After the location has been saved, invalidate the suggested addresses
            .flatMap { saved -> suggestedLocationsResource.invalidate().andThen(Observable.just(saved)) }
}

private fun Location2.toFavoriteFromLocation() = FavoriteLocation(true, id, this)

private fun Location2.toFavoriteLocation() = FavoriteLocation(false, location = this)
