/*
 * Enumerates item kinds, each with three visibility switches that default to true; an entry sets a
 * switch only to turn it off.
 */
package admin2

/**
 * No entry sets showInStaging to false, so it stays true for every kind, and ForcePolling is the
 * only kind with two switches turned off.
 */
enum class AdminItemType(
    val showInStaging: Boolean = true,
    val showInProd: Boolean = true,
    val showWhenIsAdminNoAuth: Boolean = true
) {
    FeatureFlag(showWhenIsAdminNoAuth = false),
    Experiments,
    AnalyticsEvents,
    HostsPanel(showInProd = false),
    LogsPanel,
    FirebaseDeviceToken,
    RemoteSettings,
    ForceNextConfirmPickup(showWhenIsAdminNoAuth = false),
    ForcePolling(showInProd = false, showWhenIsAdminNoAuth = false),
    DevFeature,
    Typography,
    EnableApiErrors,
    UIComponents(showInProd = false),
    ZenratroExperience(showWhenIsAdminNoAuth = false),
    IncodeExperience(showWhenIsAdminNoAuth = false),
    RiderMiniGame
}
