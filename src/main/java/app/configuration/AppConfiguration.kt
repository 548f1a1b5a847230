/*
 * Declares operations to check, clear and update configuration, app version and first-run flag.
 */
package app.configuration

interface AppConfiguration {
    fun isConfigured(): Boolean
    fun clearConfiguration()
    fun setAppVersion(appVersion: String)
    fun setHasRunBefore(hasRunBefore: Boolean)
    fun hasRunBefore(): Boolean
}
