/*
 * Declares the same configuration operations as AppConfiguration, as the contract
 * AppConfigurationWrapper forwards to.
 */
package app.configuration

interface AppConfigurationRepository {
    fun isConfigured(): Boolean
    fun clearConfiguration()
    fun setAppVersion(appVersion: String)
    fun setHasRunBefore(hasRunBefore: Boolean)
    fun hasRunBefore(): Boolean
}
