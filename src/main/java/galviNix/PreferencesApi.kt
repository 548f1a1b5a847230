/*
 * Remote reads of preferences and options, and a write that returns the updated preferences.
 */
package galviNix

import io.reactivex.Observable as r_2

interface PreferencesApi {
    fun getPreferences(): r_2<Preferences>
    fun getPreferenceOptions(): r_2<List<PreferenceOptionGroup>>
    fun updatePreferences(preferences: Preferences): r_2<Preferences>
}
