/*
 * Sharing is either on or off globally, or on or off for one journey id.
 */
package app.domain.geo

sealed class ShareLocationStatus {
    data class EnabledForJourney(val journeyId: String) : ShareLocationStatus()
    data class DisabledForJourney(val journeyId: String) : ShareLocationStatus()
    data object Enabled : ShareLocationStatus()
    data object Disabled : ShareLocationStatus()
}
