package app.members

import androidx.appcompat.app.AppCompatActivity
import app.cache.DatabaseHelper
import app.di.factories3.MyPlacesModule
import app.domain.geo.Location
import app.myplaces.flow.AddPlaceFlowRouter
import app.presentation.navigation.NavigatorImpl
import app.state2.StateRegistry
import app.strings.AndroidStringProvider
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule
import com.cydaza.rider.presentation.myplaces.home.injection.MyPlacesDataModule
import herebindings.HereBindingsModule
import hereservices.HereDependenciesModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.InPlaceSchedulers
import testsupport.RiderOnStub
import testsupport.WallClock
import testsupport.quietAnalytics
import viewstate.ViewStateRegistry

/** Job 35 (saved places): home and work saved by the rider are listed on My places, home first; a deleted one goes. */
@RunWith(RobolectricTestRunner::class)
class SavedPlacesTest {

    @Test
    fun savedPlacesAreListedAndDeletedOnesGo() {
        val rider = RiderOnStub.signUp()
        val context = RuntimeEnvironment.getApplication()
        val here = HereDependenciesModule()
        val device = HereBindingsModule()
        val locations = here.provideLocationsRepository(
            here.provideLocationsApi(here.provideLocationsApiDefinition(rider.environment, rider.apiClient)),
            device.providePlaceResolver(device.provideGooglePlacesApi(InPlaceSchedulers.threadExecutor, context), device.provideLocationProvider(context)),
            device.provideDeviceLocationToggle(),
        )
        val s = SuggestedLocationsModule()
        val suggested = s.providesSuggestionsRepository(
            s.providesSuggestionsApi(s.providesSuggestionsApiClient(s.providesSuggestionsApiDefinition(rider.environment, rider.apiClient))),
            s.providesSuggestionsCache(s.providesInMemoryCacheDataSource(WallClock),
                s.providesDatabaseCacheDataSource(WallClock, DatabaseHelper(context, "places-test.db"), s.providesDataSerializer())),
        )
        val places = MyPlacesModule()
        val save = places.provideLocationsDataSource(locations, InPlaceSchedulers, suggested)
        val work = save.saveLocation(place("Office", "Gran Via 1", "work", 40.41888, -3.69948)).blockingFirst()
        val home = save.saveLocation(place("Home", "Plaza Mayor", "home", 40.41553, -3.70742)).blockingFirst()

        val data = MyPlacesDataModule()
        val views = ViewStateRegistry()
        val viewModel = MyPlacesViewModel(
            getMyPlacesUseCase = data.provideGetMyPlacesUseCase(locations),
            myPlacesNavigator = AddPlaceFlowRouter(NavigatorImpl(Robolectric.buildActivity(AppCompatActivity::class.java).get()), views),
            resultLoader = StateRegistry(), analyticsService = quietAnalytics, viewStateLoader = views,
            threadScheduler = InPlaceSchedulers, placesMapper = data.provideMyPlacesMapper(AndroidStringProvider(context)),
        )
        viewModel.onViewShown()
        assertEquals(listOf("Home", "Office"), viewModel.currentState.myPlacesScreenState.places.map { it.title })
        assertEquals(listOf(home.id, work.id), viewModel.currentState.locations.map { it.id })

        places.providePlacesRepository(InPlaceSchedulers, locations, suggested).removeLocation(home.id).blockingAwait()
        viewModel.onRetryClicked()
        assertEquals(listOf("Office"), viewModel.currentState.myPlacesScreenState.places.map { it.title })
    }

    private fun place(name: String, address: String, tag: String, lat: Double, lon: Double) = Location(
        id = null, name = name, address = address, addressLine2 = null, number = null, city = "Madrid", country = "ES",
        postalCode = null, instructions = null, tag = tag, point = Point(lat, lon, 5f), isPrivate = false, isReadOnly = false, hub = null,
    )
}
