/*
 * Keeps app setup flags in a private SharedPreferences file named "app_configuration". The last
 * used app version goes through LastUsedAppVersionPreference, which is built on the same
 * preferences object, so every value shares one file.
 */
package app.config3

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.configuration.AppConfigurationRepository
import preferences.LastUsedAppVersionPreference

class AppConfigStore(context: Context) : AppConfigurationRepository {
    private val preferences: SharedPreferences = context.getSharedPreferences("app_configuration", Context.MODE_PRIVATE)
    private val store = LastUsedAppVersionPreference(preferences)

    override fun clearConfiguration() {
        preferences.edit {
            putBoolean("fao_event_sent", true)
        }
    }

    override fun hasRunBefore(): Boolean {
        // Returns false until setHasRunBefore has stored a value.
        return preferences.getBoolean("has_run_before", false)
    }

    override fun setHasRunBefore(hasRunBefore: Boolean) {
        // apply() writes to disk in the background, but later getBoolean calls see the new value
        // at once.
        preferences.edit().putBoolean("has_run_before", hasRunBefore).apply()
    }

    override fun isConfigured(): Boolean {
        return preferences.getBoolean("fao_event_sent", false)
    }

    override fun setAppVersion(appVersion: String) {
        store.set(appVersion)
    }

    companion object {

    }

}
