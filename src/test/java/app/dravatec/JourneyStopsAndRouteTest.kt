package app.dravatec

import android.Manifest
import app.journey.route.PolylineDecoder
import app.route.RouteRepository
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.presentation.states.injector.StopModule
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import journey.creation.NordaVanUILocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.FusedLocationOnDevice
import testsupport.HostedRiderApplication
import testsupport.NoNativePowLib
import testsupport.RideStops
import testsupport.RiderOnStub
import testsupport.awaitHome
import testsupport.openHome
import testsupport.signInToStartedApp
import testsupport.startedApp
import transportmode.TransportMode
import kotlin.math.abs

/**
 * Job 11 (add stops / set up the route): in the started app, the pickup where the device stands (the home's draft), an
 * added stop and the destination give the ordered stops and the route line (and its ETA) through them, from the parts the home screen's component
 * joins (its stop repository over the user graph's, as the checkout resolves the draft's stops, and its route repository).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedRiderApplication::class, shadows = [NoNativePowLib::class, FusedLocationOnDevice::class],
    instrumentedPackages = ["com.cydaza.powlib", "com.google.android.gms.location"])
class JourneyStopsAndRouteTest {

    @Test
    fun stopsComeInOrderWithTheRouteThroughThem() {
        val graph = signInToStartedApp(RiderOnStub.signUp().token)
        shadowOf(startedApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The home starts the draft where the device stands (Puerta del Sol).
        openHome()
        awaitHome("the draft's origin") { graph.nordaVanUIResource.journeyModel.origin != null }
        val component = startedApp.createPresenter(Robolectric.buildActivity(JourneyBaseActivity::class.java).create().get())
        val routes = component.javaClass.getMethod("getRouteRepository").apply { isAccessible = true }.invoke(component) as RouteRepository
        val draft = graph.nordaVanUIResource.journeyModel.copy(
            intermediateStops = listOf(NordaVanUILocation(stop = RideStops.retiro)),
            destination = NordaVanUILocation(stop = RideStops.atocha),
        )

        val stops = StopModule().provideGetStop(graph.stopRepository, graph.schedulerProvider).stopsForJourney(draft).blockingFirst()
        assertEquals(listOf("Puerta del Sol", "Retiro Park", "Atocha Station"), stops.map { it.name })
        assertEquals("pl-sol", stops.first().locationId)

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
}
