/*
 * Declares the callbacks an analytics sink receives: events to track, flushing, user identity, and
 * changes to session, flags, experiments, settings, network, location and tokens.
 */
package analytics2

interface AnalyticsObserver {
    fun track(event: AnalyticsEvent)
    fun flush()
    /**
     * Only track, flush and identify must be implemented. Every later callback has an empty
     * default body, so an implementer overrides only what it needs.
     */
    fun onReset() {}
    fun onSuperProperties(map: Map<String, Any?>) {}
    fun onFirstOpen(firstOpen: Boolean) {}
    fun identify(userId: String, email: String?)
    fun onAppPackageSet(appPackage: String) {}
    fun onTrackingToggled(enabled: Boolean) {}
    fun onEvent(event: AnalyticsEvent) {}
    fun onUserProperties(properties: Map<String, Any>) {}
    fun onPropertySet(property: AnalyticsProperty){}
    fun onFeatureFlagsUpdated(flags: AnalyticsFeatureFlags) {}
    fun onExperimentAssigned(experiment: Experiment) {}
    fun onSessionStarted() {}
    fun onSessionEnded() {}
    fun onNetworkStatusChanged(networkStatus: String) {}
    fun onRemoteSettingsUpdated(remoteSettings: Collection<AnalyticsRemoteSetting>) {}
    fun onTokenVersionChanged(tokenVersion: String) {}
    fun onCityChanged(city: String) {}
    fun onRegionChanged(regionId: String) {}
    fun onNetworkStatusReported(networkStatus: String) {}
}
