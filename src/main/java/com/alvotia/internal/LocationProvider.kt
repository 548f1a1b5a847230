package com.alvotia.internal

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

// LocationProvider manages the location system.

/** Manages the location system */
internal class LocationProvider constructor(context: Context, override val state: TaskExecutor, private val dispatcher: EventReporter, private val availability: LocationPermissionChecker, private val configStore: RemoteConfig, private val callbacks: LocationSnapshotter) : ActionGate {
    companion object {
        private val DEFAULT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5)
        private val intervalKey = LazyStringCatalog.intervalKey.value
        private val distanceKey = LazyStringCatalog.distanceKey.value

        /**
         * Passive updates are removed only when the last listener leaves and precise location is
         * accessible.
         */
        private fun unregisterListener(provider: LocationProvider, listener: EventListener2) {
            provider.pendingListeners.remove(listener)
            if (provider.pendingListeners.isEmpty() && provider.availability.canAccessPreciseLocation()) {
                provider.locationManager.removeUpdates(provider.locationListener)
            }
        }

        private fun registerListener(provider: LocationProvider, listener: EventListener2) {
            // Only the first listener starts the passive request, and later ones just join the
            // set. Interval and distance come from remote config, with defaults of 300000 ms and
            // 200 m.
            if (provider.pendingListeners.isEmpty() && provider.isProviderUsable("passive")) {
                val interval = provider.configStore.getLong(intervalKey, DEFAULT_INTERVAL_MS)
                val distance = provider.configStore.config.get().optDouble(distanceKey, 200.0).toFloat()
                provider.locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, interval, distance, provider.locationListener, provider.state.looper)
            }
            provider.pendingListeners.add(listener)
        }

        private fun notifyLocation(function: (Location) -> Unit, location: Location) {
            function(location)
        }

        private fun notifySingleFix(function: (Location?) -> Unit, location: Location?) {
            function(location)
        }

        private fun resumePassiveUpdates(provider: LocationProvider) {
            // On start this re-requests passive updates only if listeners are already waiting.
            if (!provider.pendingListeners.isEmpty() && provider.isProviderUsable("passive") && provider.isProviderUsable(LocationManager.PASSIVE_PROVIDER)) {
                val interval = provider.configStore.getLong(intervalKey, DEFAULT_INTERVAL_MS)
                val distance = provider.configStore.config.get().optDouble(distanceKey, 200.0).toFloat()
                provider.locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, interval, distance, provider.locationListener, provider.state.looper)
            }
        }
    }

    private val workExecutor = state.asExecutor()

    override var policy: Phase = Phase.Idle

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val providerAdapter = LocationMapper(availability)
    private val pendingListeners = LinkedHashSet<EventListener2>()
    private val locationListener = LocationEventForwarder(this)

    /** Adds a mock GPS test provider. */
    fun addTestProvider() {
        // Arguments in order: no network, satellite or cell needed, no monetary cost, supports
        // altitude, speed and bearing, low power, fine accuracy. Android throws SecurityException
        // unless the app is allowed to mock locations.
        locationManager.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false, true, true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE)
    }

    /** Removes the mock GPS test provider. */
    fun removeTestProvider() {
        locationManager.removeTestProvider(LocationManager.GPS_PROVIDER)
    }

    fun addListener(listener: ListenerRequest) {
        // Listener changes go through tryPost rather than touching pendingListeners on the
        // caller's thread.
        tryPost(this) { registerListener(this, listener) }
    }

    fun removeListener(listener: ListenerRequest) {
        tryPost(this) { unregisterListener(this, listener) }
    }

    override fun start() {
        policy = Phase.Paused
        tryPost(this) { resumePassiveUpdates(this) }
    }

    override fun stop() {
        policy = Phase.Ready
    }

    override fun runGuarded(function: () -> Unit) {
        tryPost(this) { clearAndStop(function) }
    }

    /**
     * Drops every listener and stops passive updates before function runs through the base
     * runGuarded.
     */
    private fun clearAndStop(function: () -> Unit) {
        pendingListeners.clear()
        if (availability.canAccessPreciseLocation()) {
            locationManager.removeUpdates(locationListener)
        }
        super.runGuarded(function)
    }

    fun requestSingleFix(provider: String, request: ActionDispatcher): Boolean {
        // Returns false without requesting anything. A true result means only that a request was
        // issued, not that a fix arrived.
        if (!isProviderUsable(provider)) {
            return false
        }
        val callback = LocationHandler(this, request)
        // Under isSdkLevelInRange(30) this uses getCurrentLocation with no cancellation signal,
        // delivering on workExecutor; otherwise requestSingleUpdate delivers on the task looper.
        if (DeviceInfo.isSdkLevelInRange(30)) {
            locationManager.getCurrentLocation(provider, null, workExecutor) { location ->
                notifySingleFix(callback, location)
            }
        } else {
            locationManager.requestSingleUpdate(provider, LocationListener { location ->
                notifyLocation(callback, location)
            }, state.looper)
        }
        return true
    }

    fun isLocationAvailable(): Boolean {
        // Under isSdkLevelInRange(28) this reads the system location switch; otherwise gps or
        // network must be usable, and that also requires permission.
        return if (DeviceInfo.isSdkLevelInRange(28)) {
            locationManager.isLocationEnabled
        } else isProviderUsable(LocationManager.GPS_PROVIDER) || isProviderUsable(LocationManager.NETWORK_PROVIDER)
    }

    fun isProviderUsable(provider: String): Boolean {
        // Passive needs only precise access, with no enabled check. Gps needs precise access and
        // the provider enabled, and any other provider accepts either location access.
        return if (provider == LocationManager.PASSIVE_PROVIDER) {
            availability.canAccessPreciseLocation()
        } else if (provider == LocationManager.GPS_PROVIDER) {
            availability.canAccessPreciseLocation() && locationManager.isProviderEnabled(provider)
        } else {
            availability.canAccessLocation() && locationManager.isProviderEnabled(provider)
        }
    }
}
