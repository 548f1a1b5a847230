/*
 * Fans out each analytics call to every observer registered through addTracker, calling them in
 * registration order with the same arguments. Only track also reaches the interceptor, after all
 * observers have handled the event, so the interceptor's history sees tracked events but not those
 * sent through onEvent or any other callback. The observer list is the only mutable state and
 * starts empty, so calls made before addTracker reach no observer.
 */
package app.analytics2

import analytics2.AnalyticsEvent
import analytics2.AnalyticsFeatureFlags
import analytics2.AnalyticsObserver
import analytics2.AnalyticsProperty
import analytics2.AnalyticsRemoteSetting
import analytics2.AnalyticsTracker
import analytics2.Experiment

class CompositeAnalyticsTracker internal constructor(
    private val interceptor: AnalyticsInterceptor
) : AnalyticsTracker {

    /**
     * Holds observers in the order they were added, and duplicates are kept, so an observer added
     * twice receives every call twice.
     */
    private val listeners = mutableListOf<AnalyticsObserver>()

    fun addTracker(provider: AnalyticsObserver) {
        listeners.add(provider)
    }

    /**
     * Observers run first, so if one throws, the exception leaves forEach and the interceptor is
     * not called for this event.
     */
    override fun track(event: AnalyticsEvent) {
        listeners.forEach { it.track(event) }
        interceptor.track(event)
    }

    override fun onUserProperties(map: Map<String, Any>) {
        listeners.forEach { it.onUserProperties(map) }
    }

    /**
     * Unlike track, this path does not feed the interceptor.
     */
    override fun onEvent(event: AnalyticsEvent) {
        listeners.forEach { it.onEvent(event) }
    }

    override fun onCityChanged(city: String) {
        listeners.forEach { it.onCityChanged(city) }
    }

    override fun onSuperProperties(properties: Map<String, Any?>) {
        listeners.forEach { it.onSuperProperties(properties) }
    }

    override fun onPropertySet(property: AnalyticsProperty) {
        listeners.forEach { it.onPropertySet(property) }
    }

    override fun onRemoteSettingsUpdated(remoteSettings: Collection<AnalyticsRemoteSetting>) {
        listeners.forEach { it.onRemoteSettingsUpdated(remoteSettings) }
    }

    override fun onNetworkStatusChanged(networkStatus: String) {
        listeners.forEach { it.onNetworkStatusChanged(networkStatus) }
    }

    /**
     * The email may be null and is passed unchanged to each observer.
     */
    override fun identify(userId: String, email: String?) {
        listeners.forEach { it.identify(userId, email) }
    }

    override fun onRegionChanged(regionId: String) {
        listeners.forEach { it.onRegionChanged(regionId) }
    }

    override fun onFirstOpen(firstOpen: Boolean) {
        listeners.forEach { it.onFirstOpen(firstOpen) }
    }

    override fun onFeatureFlagsUpdated(flags: AnalyticsFeatureFlags) {
        listeners.forEach { it.onFeatureFlagsUpdated(flags) }
    }

    override fun onExperimentAssigned(experiment: Experiment) {
        listeners.forEach { it.onExperimentAssigned(experiment) }
    }

    override fun onNetworkStatusReported(networkStatus: String) {
        listeners.forEach { it.onNetworkStatusReported(networkStatus) }
    }

    override fun onSessionEnded() {
        listeners.forEach { it.onSessionEnded() }
    }

    override fun onTrackingToggled(enabled: Boolean) {
        listeners.forEach { it.onTrackingToggled(enabled) }
    }

    override fun onReset() {
        listeners.forEach { it.onReset() }
    }

    override fun onAppPackageSet(appPackage: String) {
        listeners.forEach { it.onAppPackageSet(appPackage) }
    }

    override fun onSessionStarted() {
        listeners.forEach { it.onSessionStarted() }
    }

    override fun onTokenVersionChanged(tokenVersion: String) {
        listeners.forEach { it.onTokenVersionChanged(tokenVersion) }
    }

    /**
     * Flush is only forwarded, since this class buffers nothing itself.
     */
    override fun flush() {
        listeners.forEach { it.flush() }
    }
}
