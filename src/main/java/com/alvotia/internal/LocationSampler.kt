/*
 * Checks for location mocking under a name read lazily from LazyStringCatalog. When collection is
 * enabled, dispatch runs two probes: whether a fresh Location keeps its coordinates and mock flag,
 * and whether a test provider can be added. It passes one Result to the callback.
 */
package com.alvotia.internal

import android.location.Location
import java.security.SecureRandom

internal class LocationSampler(
    val random: SecureRandom,
    val sensorsFeature: LocationProvider,
    val permissionChecker: MockLocationDetector,
    val consentChecker: FlagStore,
    val config: LocationParcelReader,
) : Callbacks<MockLocationResult> {

    object DefaultSessionIdProvider : () -> String {
        override fun invoke(): String {
            return LazyStringCatalog.locationSamplerName.value
        }
    }

    val sessionId: Lazy<String> = lazy(DefaultSessionIdProvider)

    // True when a Location does not keep the values or the mock flag set on it
    fun isMockLocation(): Boolean {
        val mockLocation = Location("")

        // Random coordinates make any rewriting of the set values show up as a mismatch below.
        val nextLatitude = random.nextDouble()
        val nextLongitude = random.nextDouble()

        mockLocation.latitude = nextLatitude
        mockLocation.longitude = nextLongitude

        val isMockLocationSupported = DeviceInfo.isSdkLevelInRange(31)
        // setMock and isMock are platform calls from API 31, so they run only behind this check.
        if (isMockLocationSupported) {
            mockLocation.setMock(true)
            if (!mockLocation.isMock) {
                return true
            }
        }
        return mockLocation.latitude != nextLatitude || mockLocation.longitude != nextLongitude
    }

    override val name: String
        get() = sessionId.value

    override fun dispatch(checkRunner: GuardedCheckRunner, callback: RetryCallback) {
        if (!consentChecker.resolveEnabled()) {
            callback(Result.failure(SignalCollectionError.CollectionDisabledException(name)))
            return
        }

        callback(
            runCatching {
                val name = this@LocationSampler.name
                val mockLocationRaw = isMockLocation()
                // Null when a call throws anything other than a SecurityException from the
                // provider probe; false when mock locations are reported enabled, so the probe is
                // skipped, or when adding is refused; true once addTestProvider returns, even if
                // removal then throws a SecurityException.
                val mockLocationCallResult: Boolean? = runCatching {
                    val appPermissionResult = permissionChecker.isMockLocationEnabled()

                    var release = false

                    if (!appPermissionResult) {
                        try {
                            sensorsFeature.addTestProvider()
                            release = true
                            sensorsFeature.removeTestProvider()
                        } catch (excep: SecurityException) {
                        }
                    }
                    release
                }.getOrNull()

                NamedValueEntry(name, MockLocationResult(mockLocationRaw, mockLocationCallResult))
            }
        )
    }
}
