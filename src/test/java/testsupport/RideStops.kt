/*
 * Three fixed stops in Madrid, plus a clock and an analytics tracker for tests. Each stop is built
 * by one private factory with the same city, country and flags. WallClock reads the system time on
 * every call, and NoAnalytics drops every tracker callback.
 */
package testsupport

import analytics2.AnalyticsEvent
import analytics2.AnalyticsFeatureFlags
import analytics2.AnalyticsRemoteSetting
import analytics2.Experiment
import app.injection.Clock2
import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.journey.Stop
import java.util.Date

/** Stops at two of the stub server's places, as the location picker fills them in. */
object RideStops {
    /**
     * Same coordinates as the default in devicePosition(), so a ride from here starts where the
     * device stands.
     */
    val sol = stop("Puerta del Sol", "Puerta del Sol", 40.41690, -3.70348, "pl-sol")
    /**
     * Same coordinates as the destination that RiderOnServer.orderRide and
     * RiderOnStub.finishedJourney send.
     */
    val atocha = stop("Atocha Station", "Plaza del Emperador Carlos V", 40.40652, -3.68951, "pl-atocha")
    val retiro = stop("Retiro Park", "Plaza de la Independencia", 40.41527, -3.68446, "pl-retiro")

    /**
     * Every stop has no number or instructions, is neither private nor read-only, and carries the
     * given id as its locationId.
     */
    private fun stop(name: String, address: String, lat: Double, lon: Double, id: String) = Stop(
        name = name, address = address, number = null, city = "Madrid", country = "ES", instructions = null,
        point = Point(lat, lon, 5f), locationId = id, isPrivate = false, isReadOnly = false,
    )
}

/** The wall clock. */
object WallClock : Clock2 {
    /**
     * Both readings come from the system clock at call time, so two calls may differ.
     */
    override fun currentDate() = Date()
    override fun currentTimeMillis() = System.currentTimeMillis()
}

/** Analytics that go nowhere. */
object NoAnalytics : analytics2.AnalyticsTracker {
    /**
     * Every override returns Unit and does nothing, flush and track included, so no event is kept
     * or sent.
     */
    override fun onSuperProperties(map: Map<String, Any?>) = Unit
    override fun onFirstOpen(firstOpen: Boolean) = Unit
    override fun identify(userId: String, email: String?) = Unit
    override fun onAppPackageSet(appPackage: String) = Unit
    override fun onTrackingToggled(enabled: Boolean) = Unit
    override fun onEvent(event: AnalyticsEvent) = Unit
    override fun onUserProperties(properties: Map<String, Any>) = Unit
    override fun onFeatureFlagsUpdated(flags: AnalyticsFeatureFlags) = Unit
    override fun onExperimentAssigned(experiment: Experiment) = Unit
    override fun onSessionStarted() = Unit
    override fun onSessionEnded() = Unit
    override fun onNetworkStatusChanged(networkStatus: String) = Unit
    override fun onRemoteSettingsUpdated(remoteSettings: Collection<AnalyticsRemoteSetting>) = Unit
    override fun onTokenVersionChanged(tokenVersion: String) = Unit
    override fun onNetworkStatusReported(networkStatus: String) = Unit
    override fun flush() = Unit
    override fun track(event: AnalyticsEvent) = Unit
    override fun onCityChanged(city: String) = Unit
    override fun onRegionChanged(regionId: String) = Unit
    override fun onReset() = Unit
}
