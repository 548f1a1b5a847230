/*
 * Defines app analytics events whose properties map typed names to wrapped values; FirstOpenEvent
 * builds its three properties in its companion before the superclass receives them.
 */
package app.tracking

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

internal sealed class AppAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {

    internal class FirstOpenEvent(
        deviceId: String,
        appVersion: String,
        bundleId: String
    ) : AppAnalyticsEvent(
        name = "first_open",
        properties = buildProperties(deviceId, appVersion, bundleId)
    ) {

        companion object {

            /**
             * Lives in the companion so it can run inside the supertype constructor call, where no
             * instance exists yet; each input is wrapped in AnalyticsValue under its key.
             */
            fun buildProperties(
                deviceId: String,
                appVersion: String,
                bundleId: String
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                return mapOf(
                    EventPropertyKey.DeviceId to AnalyticsValue(deviceId),
                    EventPropertyKey.AppVersion to AnalyticsValue(appVersion),
                    EventPropertyKey.BundleId to AnalyticsValue(bundleId)
                )
            }
        }
    }

    /**
     * Fixed keys, each passing its wire name to AnalyticsPropertyName.
     */
    sealed class EventPropertyKey(property: String) : AnalyticsPropertyName(property) {
        data object DeviceId : EventPropertyKey(property = "device_id")
        data object AppVersion : EventPropertyKey(property = "app_version")
        data object BundleId : EventPropertyKey(property = "bundle_id")
    }
}
