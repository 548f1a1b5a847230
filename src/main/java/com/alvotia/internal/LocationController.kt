package com.alvotia.internal

import android.location.Location
import android.location.LocationManager
import java.util.concurrent.TimeUnit

/**
 * Runs location work on the dispatcher. It caches the best last-known fix and answers one-off
 * requests with a still-valid cached reading before asking for a new fix.
 */
internal class LocationController(
    private val settings: RemoteConfig,
    override val dispatcher: TaskExecutor,
    private val eventBus: EventBus,
    private val errorReporter: EventReporter,
    private val locationChecker: CurrentLocationProvider,
    private val locationRequester: UnusedMarker,
    private val locationManager: LocationProvider,
    private val clock: Clock2,
    private val locationFilter: LocationComparator,
    private val featureGate: ConfigFlags,
) : ActionGate,
    ToggleableState2 {

    companion object {
        private val cacheKey: String = LazyStrings.locationCacheKey.value
        /**
         * Default interval for non-sensor requests, 10 000 ms.
         */
        private val gpsTimeoutMillis = TimeUnit.SECONDS.toMillis(10)
        /**
         * Default interval for sensor requests, 180 000 ms.
         */
        private val staleLocationMillis = TimeUnit.MINUTES.toMillis(3)
        /**
         * Default minimum elapsed time before a change in the mocked flag counts, 10 000 ms.
         */
        private val minUpdateIntervalMillis = TimeUnit.SECONDS.toMillis(10)
        /**
         * Used only when the custom-interval setting is on.
         */
        private const val accuracyThresholdMeters = 200f

        private val gpsEnabledKey: String = LazyStrings.locationGpsEnabledKey.value
        private val networkEnabledKey: String = LazyStrings.locationNetworkEnabledKey.value
        private val customIntervalKey: String = LazyStrings.locationCustomIntervalKey.value
        private val distanceFilterKey: String = LazyStrings.locationDistanceFilterKey.value
        private val intervalKey: String = LazyStrings.locationIntervalKey.value
        private val minIntervalKey: String = LazyStrings.locationMinIntervalKey.value
        private val accuracyFilterKey: String = LazyStrings.locationAccuracyFilterKey.value
        private val minDistanceKey: String = LazyStrings.locationMinDistanceKey.value

        // Last location persisted by fetchLastKnownLocation.
        val cachedLocation: SensorReading?
            get() = PreferenceStore.readSecureWith(LocationJsonParser, cacheKey)
    }

    private var resultCallback: ((Result<SensorReading>) -> Unit)? = null
    private var attemptCount = 0

    override var state: Phase = Phase.Idle

    /**
     * Seeded once from the feature gate at construction. setRunning can change it later.
     */
    private var enabled = isPending

    private val updateListener = ListenerRequest(this)

    private val listener = ActionDispatcher(this)

    override val isRunning: Boolean
        get() = enabled

    override fun setRunning(running: Boolean) {
        enabled = running
    }

    /**
     * Tracking starts only if enabled when the posted task runs.
     */
    override fun start() {
        state = Phase.Paused
        tryPost(this) { startTrackingIfEnabled() }
    }

    override fun stop() {
        state = Phase.Ready
    }

    override fun detach() {
        tryPost(this) { stopUpdates() }
    }

    override fun attach() {
        tryPost(this) { requestLocationOnce() }
    }

    override fun release(onReleased: () -> Unit) {
        tryPost(this) { releaseUpdates(onReleased) }
    }

    override val isPending: Boolean
        get() = featureGate.isEnabled(cacheKey)

    private fun isLocationAccurate(location: SensorReading): Boolean =
        location.accuracy <= accuracyThresholdMeters

    /**
     * Returns true only when a fix was persisted. Read failures are reported and treated as no
     * fix.
     */
    private fun fetchLastKnownLocation(): Boolean {
        var cached: SensorReading? = null
        try {
            val gpsReading =
                locationManager.takeIf { it.isProviderUsable(LocationManager.GPS_PROVIDER) }?.let {
                    try {
                        val gpsLoc =
                            it.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        // The token may be null when no callback is registered for this fix.
                        val token = it.callbacks[gpsLoc]
                        gpsLoc?.let { reading -> it.providerAdapter(Pair(reading, token)) }
                    } catch (t: Throwable) {
                        it.errorReporter.reportError(t, false)
                        null
                    }
                }

            val netReading =
                locationManager.takeIf { it.isProviderUsable(LocationManager.NETWORK_PROVIDER) }
                    ?.let {
                        try {
                            val netLoc =
                                it.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                            val token = it.callbacks[netLoc]
                            netLoc?.let { reading -> it.providerAdapter(Pair(reading, token)) }
                        } catch (t: Throwable) {
                            it.errorReporter.reportError(t, false)
                            null
                        }
                    }

            // Validates against the non-sensor interval and marks the check as last-known.
            val request = createRequest(false, true)
            val gpsValid =
                gpsReading?.let { LocationValidator.isValidLocation(it, request) } ?: false
            val netValid =
                netReading?.let { LocationValidator.isValidLocation(it, request) } ?: false

            cached = when {
                // With both fixes valid, the smaller accuracy radius wins: GPS 30 m against
                // network 80 m keeps GPS. A tie keeps network.
                gpsValid && netValid -> if (gpsReading!!.accuracy < netReading!!.accuracy) gpsReading else netReading
                gpsValid -> gpsReading
                netValid -> netReading
                else -> null
            }
        } catch (t: Throwable) {
            errorReporter.reportError(t, false)
        }
        return cached?.let { reading ->
            PreferenceStore.writeSecureMapped(
                cacheKey,
                reading,
                ConfigSnapshot.CachedLocation
            )
            true
        } ?: false
    }

    /**
     * Unlike startTrackingIfEnabled, this ignores the enabled flag.
     */
    private fun requestLocationOnce() {
        fetchLastKnownLocation()
        try {
            locationManager.requestListener(updateListener)
        } catch (t: Throwable) {
            errorReporter.reportError(t, false)
        }
    }

    private fun startTrackingIfEnabled() {
        if (enabled) {
            fetchLastKnownLocation()
            try {
                locationManager.requestListener(updateListener)
            } catch (t: Throwable) {
                errorReporter.reportError(t, false)
            }
        }
    }

    private fun stopUpdates() {
        try {
            locationManager.removeListener(updateListener)
        } catch (t: Throwable) {
            errorReporter.reportError(t, false)
        }
    }

    /**
     * The listener is removed only when enabled, but the ActionGate release is always called.
     */
    private fun releaseUpdates(onReleased: () -> Unit) {
        if (enabled) {
            try {
                locationManager.removeListener(updateListener)
            } catch (t: Throwable) {
                errorReporter.reportError(t, false)
            }
        }
        super<ActionGate>.release(onReleased)
    }

    fun requestLocation(callback: (Result<SensorReading>) -> Unit) {
        // If posting is rejected, the caller is still answered, with NotStarted.
        if (!tryPost(this) { deliverLocation(callback) }) {
            callback(Result.failure(LocationError.NotStarted(cacheKey)))
        }
    }

    /**
     * Tries in order: a valid cached fix, then the current-location provider, then single fixes
     * per provider. GPS defaults to off and network to on.
     */
    private fun deliverLocation(callback: (Result<SensorReading>) -> Unit) {
        val request = createRequest(false, false)
        // Each access to cachedLocation re-reads the preference store through its getter.
        if (cachedLocation != null && LocationValidator.isValidLocation(cachedLocation!!, request)) {
            callback(Result.success(cachedLocation!!))
            return
        }
        resultCallback = callback
        // Counts outstanding requests. Both providers succeeding leaves it at 2.
        attemptCount = 0
        if (registerListener()) {
            attemptCount++
            return
        }
        val gpsAllowed = settings.getBoolean(gpsEnabledKey, false)
        val networkAllowed = settings.getBoolean(networkEnabledKey, true)
        val gpsRequested =
            if (gpsAllowed) requestProviderUpdates(LocationManager.GPS_PROVIDER) else false
        val networkRequested =
            if (networkAllowed) requestProviderUpdates(LocationManager.NETWORK_PROVIDER) else false
        // With no request placed, fail now and clear the pending callback so it cannot fire later.
        if (!gpsRequested && !networkRequested) {
            callback(Result.failure(LocationError.ProvidersDisabled(cacheKey)))
            resultCallback = null
            attemptCount = 0
        }
    }

    private fun registerListener(): Boolean {
        return try {
            locationChecker.requestCurrentLocation(listener)
        } catch (t: Throwable) {
            errorReporter.reportError(t, false)
            false
        }
    }

    private fun requestProviderUpdates(provider: String): Boolean {
        return try {
            val requested = locationManager.requestSingleFix(provider, listener)
            if (requested) attemptCount++
            requested
        } catch (t: Throwable) {
            errorReporter.reportError(t, false)
            false
        }
    }

    /**
     * Both branches build the same filters, except that the 200 m accuracy check applies only with
     * custom intervals on.
     */
    private fun createRequest(forSensors: Boolean, isLastKnownLocation: Boolean): FilterSet {
        val usingCustom = settings.getBoolean(customIntervalKey, false)
        return if (usingCustom) {
            val interval = if (forSensors) {
                settings.getLong(minIntervalKey, staleLocationMillis)
            } else {
                settings.getLong(intervalKey, gpsTimeoutMillis)
            }
            FilterSet(
                RecentEventFilter(this, interval),
                ChangedSignalPredicate(isLastKnownLocation, this),
                this::isLocationAccurate
            )
        } else {
            val interval = if (forSensors) {
                settings.getLong(minIntervalKey, staleLocationMillis)
            } else {
                settings.getLong(intervalKey, gpsTimeoutMillis)
            }
            FilterSet(
                RecentEventFilter(this, interval),
                ChangedSignalPredicate(isLastKnownLocation, this),
                AlwaysTrueFilter.instance
            )
        }
    }

    fun shouldUpdateLocation(
        current: SensorReading?,
        previous: SensorReading?
    ): Pair<Boolean, SignalKind?> {
        // Without a current fix there is nothing to report.
        return if (current == null) {
            Pair(false, null)
        } else {
            val mockCheckEnabled = settings.getBoolean(accuracyFilterKey, true)
            val minElapsed = settings.getLong(minDistanceKey, minUpdateIntervalMillis)
            // With no previous fix, elapsed equals the current timestamp.
            val elapsed = current.timestampMillis - (previous?.timestampMillis ?: 0L)
            val mockChanged = previous != null && current.mocked != previous.mocked
            // Example: previous at 5 000 ms and current at 12 000 ms gives 7 000 ms, below the 10
            // 000 ms default, so the distance check decides.
            if (mockCheckEnabled && mockChanged && elapsed >= minElapsed) {
                Pair(true, SignalKind.Screen)
            } else if (settings.getBoolean(distanceFilterKey, true)) {
                val previousFix = previous?.let { TokenPair(it, null) }
                // Update when there is no previous fix, its flag differs, or it is over 100 m away.
                val updateNow = previousFix == null ||
                    previousFix.first.mocked != current.mocked ||
                    FloatArray(3).apply {
                        // distanceBetween writes the distance in metres into results[0].
                        Location.distanceBetween(
                            current.latitude, current.longitude,
                            previousFix.first.latitude, previousFix.first.longitude, this
                        )
                    }[0] > 100f
                Pair(updateNow, SignalKind.Audio)
            } else {
                Pair(false, null)
            }
        }
    }
}
