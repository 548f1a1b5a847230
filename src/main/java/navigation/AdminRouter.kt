package navigation

/**
 * The admin panel's destinations, as the admin list presenters open them.
 */
interface AdminRouter {
    // Shows the panel's list of screens, unless a screen is already showing.
    fun navigateToAdminList()
    fun navigateToFeatureFlags()
    fun navigateToExperiments()
    fun navigateToAnalyticsEvents()
    fun navigateToHostsPanel()
    fun navigateToLogsPanel()
    fun navigateToFirebaseDeviceToken()
    fun navigateToRemoteSettings()
    fun navigateToDevFeature()
    fun navigateToTypography()
    fun navigateToUIComponents()
    fun navigateToRiderMiniGame()
    fun navigateToTordaTro()
    fun navigateToLanneVik()
}
