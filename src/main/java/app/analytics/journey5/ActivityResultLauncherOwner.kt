/*
 * Lets a host expose one shared IntentResultLauncher to fragments.
 */
package app.analytics.journey5

interface ActivityResultLauncherOwner {
    fun getResultLauncher(): IntentResultLauncher
}
