/*
 * Turns a bundle change into a first-open analytics event, built from the device UUID, the app
 * version and the changed bundle id.
 */
package app.bundle

import analytics2.AnalyticsTracker
import app.configuration.AppConfiguration
import app.tracking.AppAnalyticsEvent as AnalyticsEvent
import device2.DeviceResource

class BundleChangeTracker(
    private val appConfigurationResource: AppConfiguration,
    private val deviceResource: DeviceResource,
    private val analyticsService: AnalyticsTracker
) : BundleChangeListener {

    override fun onBundleChanged(bundleId: String) {
        // Once configured, calls do nothing; otherwise the configuration is cleared first, and
        // each such call tracks one FirstOpenEvent.
        if (!appConfigurationResource.isConfigured()) {
            appConfigurationResource.clearConfiguration()

            val uuid = deviceResource.getUUID()
            val appVersion = deviceResource.getAppVersion()

            analyticsService.track(
                AnalyticsEvent.FirstOpenEvent(
                    uuid,
                    appVersion,
                    bundleId
                )
            )
        }
    }
}
