/*
 * Builds a FavoriteLocationUpdater over a real LocationsRepository and SuggestedLocationsResource
 * whose collaborators are in-memory stubs returning one saved place, then switches that place's
 * favourite flag twice. All work runs on the calling thread, so blockingFirst and test observers
 * see their results at once. The second switch must come back as an error carrying the state from
 * before it, not as a thrown exception.
 */
package app.favoritelocations

import app.cache.ReactiveCache
import app.domain.geo.Location
import app.domain.geo.LocationsApi
import app.domain.geo.LocationsRepository
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Test
import place.search.SuggestedLocationsResource
import place.search.SuggestionsApi
import places.DeviceLocationToggle
import places.PlaceResolver
import scheduling.ThreadExecutor
import scheduling.ThreadScheduler

/**
 * Job 35 (saved places): switching a place's favourite star (FavoriteLocationSwitcher). A switch that can't be made
 * reaches the caller as SwitchFavoriteLocationError, with the state from before the switch.
 */
class FavoriteLocationUpdaterTest {

    private val saved = Location(
        id = "loc-1", name = "Gym", address = "Calle de Alcalá 42", addressLine2 = null, number = null, city = "Madrid",
        country = "ES", postalCode = null, instructions = null, tag = "other", point = Point(40.4192, -3.6970, 5f),
        isPrivate = false, isReadOnly = false, hub = null,
    )

    /**
     * Save echoes its argument and delete returns the saved place; update throws, so any path that
     * reaches it fails the test.
     */
    private val api = object : LocationsApi {
        override fun saveLocation(location: Location) = Observable.just(location)
        override fun updateLocation(location: Location) = error("not used")
        override fun deleteUserLocation(locationId: String) = Observable.just(saved)
        override fun getLocationForSuggestion(suggestionId: String) = Observable.just(saved)
        override fun getUserLocations() = Observable.just(listOf(saved))
    }

    private val onDevice = object : PlaceResolver {
        override fun resolveAt(atPoint: Point) = Observable.just(saved)
        override fun resolveById(placeId: String) = Observable.just(saved)
    }

    /**
     * Reports itself disabled, and enable does nothing.
     */
    private val apiFirst = object : DeviceLocationToggle {
        override fun enable() = Unit
        override val isEnabled = false
    }

    private val suggestions = object : SuggestionsApi {
        override fun fetchPredictions(point: Point?, addressNumberEnabled: Boolean) = error("not used")
        override fun fetchSuggestions(point: Point?, query: String, addressNumberEnabled: Boolean, moreResults: Boolean) =
            error("not used")
    }

    /**
     * Trampoline schedulers keep subscription and emission on the test thread, so nothing needs to
     * be awaited.
     */
    private val sameThread = object : ThreadScheduler {
        override fun backgroundScheduler() = Schedulers.trampoline()
        override fun mainScheduler() = Schedulers.trampoline()
        override val threadExecutor = object : ThreadExecutor {
            override fun execute(command: Runnable) = command.run()
        }
    }

    private val updater = FavoriteLocationUpdater(
        sameThread, LocationsRepository(api, onDevice, apiFirst), SuggestedLocationsResource(suggestions, ReactiveCache())
    )

    @Test
    fun switchingBackAPlaceJustUnfavoritedFailsAsASwitchErrorNotAThrow() {
        // Starting from a favourite, the first switch must yield a place no longer marked
        // favourite.
        val unfavorited = updater.switchFavorite(FavoriteLocation(true, "loc-1")).blockingFirst()
        assertFalse(unfavorited.isFavorite)

        // assertError with an instance compares by equality, so the error must carry false, the
        // state before this second switch, and no value may arrive ahead of it.
        updater.switchFavorite(unfavorited).test().assertNoValues().assertError(SwitchFavoriteLocationError(false))
    }
}
