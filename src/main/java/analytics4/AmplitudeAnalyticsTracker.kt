/*
 * Sends analytics to Amplitude. Events go out through logEvent with their property map as JSON,
 * while most callbacks write one or a few user properties through setUserProperties, built by
 * small JSONObject extension helpers. The client is initialized once in init with the API key
 * resource, foreground tracking and session events. Device, accessibility and version properties
 * are sent together when super properties arrive, and separately on reset, session end and session
 * start. flush clears the user id and user properties and uploads queued events.
 */
package analytics4

import com.amplitude.api.Amplitude as a_2
import com.amplitude.api.AmplitudeClient as g
import com.amplitude.api.Identify as p_2
import android.app.Application
import android.content.Context
import analytics2.AnalyticsEvent
import analytics2.AnalyticsProperty
import analytics2.AnalyticsRemoteSetting
import analytics2.Experiment
import analytics2.AnalyticsFeatureFlags as FeatureFlags2
import app.tracking.AppInfo
import app.tracking.DeviceInfoSource
import app.tracking.StringListProvider
import com.cydaza.rider.R
import org.json.JSONArray
import org.json.JSONObject

class AmplitudeAnalyticsTracker(
    context: Context,
    applicationInformationProvider: AppInfo,
    private val deviceInformationProvider: DeviceInfoSource,
    private val accessibilitySystemInfo: StringListProvider
) : BaseAnalyticsTracker(applicationInformationProvider) {

    /**
     * Set once in init; every call below goes through this client.
     */
    private val amplitude: g

    init {
        // The advertising-id setting is applied to the shared instance before initialize runs on
        // it.
        a_2.getInstance().useAdvertisingIdForDeviceId()
        val apiKey = context.getString(R.string.amplitude_api_key)
        amplitude = a_2.getInstance().initialize(context, apiKey)
        // The cast requires the passed context to be the Application; any other Context throws
        // ClassCastException while this tracker is constructed.
        amplitude.enableForegroundTracking(context as Application)
        amplitude.trackSessionEvents(true)
    }

    override fun track(event: AnalyticsEvent) {
        amplitude.logEvent(event.name, event.toPropertyMap().toJsonProperties())
    }

    override fun onUserProperties(map: Map<String, Any>) {
        val jsonProperties = JSONObject()
        map.forEach {
            // Collections become JSONArrays so they are sent as lists, and every other value is
            // put as is; for example, listOf("a", "b") becomes ["a","b"].
            val value = if (it.value is Collection<*>) JSONArray(it.value as Collection<*>) else it.value
            jsonProperties.put(it.key, value)
        }
        amplitude.setUserProperties(jsonProperties)
    }

    override fun onSuperProperties(properties: Map<String, Any?>) {
        // The unchecked cast lets null values through, and org.json's put with a null value
        // removes the key instead of storing it.
        @Suppress("UNCHECKED_CAST")
        onUserProperties(properties as Map<String, Any>)
        // Device, accessibility and version properties follow as a second setUserProperties call
        // after the super properties.
        sendDeviceInfo()
    }

    override fun onPropertySet(property: AnalyticsProperty) {
        val jsonProperties = JSONObject().put(property.name, property.value.value)
        amplitude.setUserProperties(jsonProperties)
    }

    override fun onRemoteSettingsUpdated(remoteSettings: Collection<AnalyticsRemoteSetting>) {
        amplitude.setUserProperties(remoteSettings.buildRemoteSettingsProperties())
    }

    override fun onNetworkStatusChanged(networkStatus: String) {
        val jsonProperties = JSONObject().addNetworkStatus(networkStatus)
        amplitude.setUserProperties(jsonProperties)
    }

    override fun identify(userId: String, email: String?) {
        amplitude.setUserId(userId)
        addDefaultUserProperties(userId)
    }

    override fun onRegionChanged(regionId: String) {
        val jsonProperties = JSONObject().put("region_id", regionId)
        amplitude.setUserProperties(jsonProperties)
    }

    override fun onFirstOpen(firstOpen: Boolean) {
        val jsonProperties = JSONObject().put("first_open", firstOpen)
        amplitude.setUserProperties(jsonProperties)
    }

    override fun onFeatureFlagsUpdated(flags: FeatureFlags2) {
        amplitude.setUserProperties(flags.buildFeatureFlagProperties())
    }

    override fun onExperimentAssigned(experiment: Experiment) {
        // Experiments use an Identify set operation instead of a JSONObject, with the experiment
        // name as the property key and its variant as the value.
        val identify = p_2().set(experiment.name, experiment.variant)
        amplitude.identify(identify)
    }

    override fun onNetworkStatusReported(networkStatus: String) {
        val jsonProperties = JSONObject().addNetworkConnectivity(networkStatus)
        amplitude.setUserProperties(jsonProperties)
    }

    override fun onSessionEnded() {
        val jsonProperties = JSONObject().addAccessibilityFeatures()
        amplitude.setUserProperties(jsonProperties)
    }

    override fun onTrackingToggled(enabled: Boolean) {
        amplitude.setUserProperties(enabled.buildSpeakScreenProperties())
    }

    override fun flush() {
        // Clears the id and the user properties, then uploadEvents sends whatever events are still
        // queued.
        amplitude.setUserId(null)
        clearUserProperties()
        amplitude.uploadEvents()
    }

    override fun onReset() {
        val jsonProperties = JSONObject().addDeviceProperties()
        amplitude.setUserProperties(jsonProperties)
    }

    override fun onAppPackageSet(appPackage: String) {
        val jsonProperties = JSONObject().put("bundle_id", appPackage)
        amplitude.setUserProperties(jsonProperties)
    }

    override fun onSessionStarted() {
        val jsonProperties = JSONObject().addVersionNumber()
        amplitude.setUserProperties(jsonProperties)
    }

    override fun onTokenVersionChanged(tokenVersion: String) {
        val jsonProperties = JSONObject().put("auth_token_version", tokenVersion)
        amplitude.setUserProperties(jsonProperties)
    }

    /**
     * Each setting becomes one property keyed by its key; a repeated key keeps the last value.
     */
    private fun Collection<AnalyticsRemoteSetting>.buildRemoteSettingsProperties(): JSONObject =
        JSONObject().apply { this@buildRemoteSettingsProperties.forEach { put(it.key, it.value) } }

    private fun JSONObject.addNetworkConnectivity(status: String): JSONObject =
        put("network_connectivity", status)

    private fun JSONObject.addNetworkStatus(status: String): JSONObject =
        put("network_status", status)

    /**
     * Goes through BaseAnalyticsTracker.parseVersionCode instead of sending the raw version.
     */
    private fun JSONObject.addVersionNumber(): JSONObject = put(
        "version_number",
        BaseAnalyticsTracker.parseVersionCode(applicationInformationProvider.version)
    )

    private fun JSONObject.addDeviceProperties(): JSONObject = apply {
        put("device_font_size", deviceInformationProvider.fontScale)
        put("model", deviceInformationProvider.model)
        put("manufacturer", deviceInformationProvider.manufacturer)
        put("os_version", deviceInformationProvider.sdkVersion)
        // carrierCode is split so that the first three characters go to mcc and the rest go to
        // mnc. For example, "310260" gives mcc "310" and mnc "260", and a code of three characters
        // or fewer leaves mnc empty.
        put("mcc", deviceInformationProvider.carrierCode.take(3))
        put("mnc", deviceInformationProvider.carrierCode.drop(3))
        put("dark_mode", deviceInformationProvider.isDarkMode)
        put("screen_height", deviceInformationProvider.height)
        put("screen_width", deviceInformationProvider.width)
        put("is_jailbroken_device", deviceInformationProvider.isRooted)
        put(
            "biometric_authentication_available",
            deviceInformationProvider.isBiometricAvailable
        )
        put("device_uuid", deviceInformationProvider.androidId)
    }

    /**
     * values() is read at call time, so each call reports the current accessibility list.
     */
    private fun JSONObject.addAccessibilityFeatures(): JSONObject = apply {
        put(
            "accessibility_features",
            JSONArray(accessibilitySystemInfo.values())
        )
    }

    private fun Boolean.buildSpeakScreenProperties(): JSONObject = JSONObject().apply {
        put("isSpeakScreenEnabled", this@buildSpeakScreenProperties)
    }

    private fun FeatureFlags2.buildFeatureFlagProperties(): JSONObject = JSONObject().apply {
        // Both keys are sent even when one of the lists is empty.
        put("feature_flags_enabled", JSONArray(enabled))
        put("feature_flags_disabled", JSONArray(disabled))
    }

    /**
     * Chains the three builders onto one JSONObject so that all of these properties go out in a
     * single setUserProperties call.
     */
    private fun sendDeviceInfo() {
        val jsonProperties = JSONObject()
            .addDeviceProperties()
            .addAccessibilityFeatures()
            .addVersionNumber()
        amplitude.setUserProperties(jsonProperties)
    }
}
