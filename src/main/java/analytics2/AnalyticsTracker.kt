/*
 * Declares the same callbacks as AnalyticsObserver, but only onPropertySet has a default body.
 * Every other method is abstract, so each tracker must handle all of them, including flush, track,
 * identify and onReset.
 */
package analytics2

interface AnalyticsTracker {
    fun onSuperProperties(map: Map<String, Any?>)
    fun onFirstOpen(firstOpen: Boolean)
    fun identify(userId: String, email: String?)
    fun onAppPackageSet(appPackage: String)
    fun onTrackingToggled(enabled: Boolean)
    fun onEvent(event: AnalyticsEvent)
    fun onUserProperties(properties: Map<String, Any>)
    fun onPropertySet(property: AnalyticsProperty){}
    fun onFeatureFlagsUpdated(flags: AnalyticsFeatureFlags)
    fun onExperimentAssigned(experiment: Experiment)
    fun onSessionStarted()
    fun onSessionEnded()
    fun onNetworkStatusChanged(networkStatus: String)
    fun onRemoteSettingsUpdated(remoteSettings: Collection<AnalyticsRemoteSetting>)
    fun onTokenVersionChanged(tokenVersion: String)
    fun onNetworkStatusReported(networkStatus: String)
    fun flush()
    fun track(event: AnalyticsEvent)
    fun onCityChanged(city: String)
    fun onRegionChanged(regionId: String)
    fun onReset()
}
