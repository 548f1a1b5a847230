/*
 * A pass-through layer; each method returns the PreferencesApi observable unchanged.
 */
package galviNix

class PreferencesResource(private val api: PreferencesApi) {

    fun getPreferences() = api.getPreferences()

    fun getPreferenceOptions() = api.getPreferenceOptions()

    fun updatePreferences(preferences: Preferences) = api.updatePreferences(preferences)
}
