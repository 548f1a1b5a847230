@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dravatec

import app.di12.ThreadingModule
import app.di15.RouteModule
import app.journey.route.PolylineDecoder
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.states.injector.HereGeocodingModule
import com.cydaza.rider.presentation.states.injector.HereLocationModule
import com.cydaza.rider.presentation.states.injector.StopModule
import herebindings.HereBindingsModule
import hereservices.HereDependenciesModule
import journey.creation.NordaVanUI
import journey.creation.NordaVanUILocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.RideStops
import testsupport.SignedUpRider
import transportmode.TransportMode
import kotlin.math.abs

/** Job 11 (add stops / set up the route): a pin-dropped pickup, an added stop and the destination give the ordered stops and the route line (and its ETA) through them. */
@RunWith(RobolectricTestRunner::class)
class JourneyStopsAndRouteTest {

    @Test
    fun stopsComeInOrderWithTheRouteThroughThem() {
        val rider = SignedUpRider.create()
        val draft = NordaVanUI(
            origin = NordaVanUILocation(devicePosition = Point(40.41695, -3.70350, 5f)), // a pin beside Puerta del Sol
            intermediateStops = listOf(NordaVanUILocation(stop = RideStops.retiro)),
            destination = NordaVanUILocation(stop = RideStops.atocha),
        )

        val stops = stopRepository(rider).stopsForJourney(draft).blockingFirst()
        assertEquals(listOf("Puerta del Sol", "Retiro Park", "Atocha Station"), stops.map { it.name })
        assertEquals("pl-sol", stops.first().locationId)

        val routes = RouteModule().run {
            provideRouteRepository(provideRouteApi(provideRouteApiDefinition(SignedUpRider.environment, rider.apiClient)))
        }
        val route = routes.fetchRoute(stops.map { it.point }, TransportMode.DRIVING).blockingGet()
        // The line drawn on the map runs from the pickup through Retiro Park to Atocha.
        val line = PolylineDecoder().decodeRoute(route.path)
        assertTrue(line.first().isNear(stops[0].point) && line.last().isNear(stops[2].point))
        assertTrue(line.any { it.isNear(RideStops.retiro.point) })
        // The route's ETA: some minutes by car (about 3 km through the centre), several times that on foot.
        assertTrue("${route.etaInMinutes} min", route.etaInMinutes in 3..20)
        assertTrue(routes.fetchRoute(stops.map { it.point }, TransportMode.WALKING).blockingGet().etaInMinutes > 3 * route.etaInMinutes)
    }

    private fun Point.isNear(other: Point) = abs(latitude - other.latitude) < 1e-4 && abs(longitude - other.longitude) < 1e-4

    private fun stopRepository(rider: SignedUpRider): stops2.StopRepository {
        val context = RuntimeEnvironment.getApplication()
        val threading = ThreadingModule()
        val executor = threading.provideThreadExecutor()
        val bindings = HereBindingsModule()
        val resolver = bindings.providePlaceResolver(bindings.provideGooglePlacesApi(executor, context), bindings.provideLocationProvider(context))
        val toggle = bindings.provideDeviceLocationToggle()
        val geocoding = HereGeocodingModule()
        val geocoder = geocoding.provideHereGeocodingService(
            geocoding.provideHereApi(geocoding.provideHereApiDefinition(SignedUpRider.environment, rider.apiClient)),
            resolver, toggle, geocoding.provideHereStream(),
        )
        val here = HereDependenciesModule()
        val locations = here.provideLocationsRepository(
            here.provideLocationsApi(here.provideLocationsApiDefinition(SignedUpRider.environment, rider.apiClient)), resolver, toggle,
        )
        return StopModule().provideGetStop(
            HereLocationModule().provideHereLocation(geocoder, locations),
            threading.provideThreadScheduler(executor, threading.providePostExecutionThread()),
        )
    }
}
