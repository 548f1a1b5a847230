/*
 * Saves the app version by passing it unchanged to AppConfiguration.setAppVersion; it keeps no
 * state of its own.
 */
package app.chatroom

import androidx.compose.runtime.internal.StabilityInferred
import app.configuration.AppConfiguration

/**
 * Stores the app version.
 */
@StabilityInferred(parameters = 0)
class AppVersionStorer(private val appConfigurationResource: AppConfiguration) :
    AppVersionStore {

    override fun saveAppVersion(appVersion: String) {
        appConfigurationResource.setAppVersion(appVersion)
    }
}
