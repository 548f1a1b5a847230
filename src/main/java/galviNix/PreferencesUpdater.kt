/*
 * Turns UI preference rows into a saved Preferences, optionally retargeting the region first.
 */
package galviNix

import app.preference.PreferenceUI
import io.reactivex.Observable as r_2

interface PreferencesUpdater {
    fun updatePreferences(preferences: List<PreferenceUI>): r_2<Preferences>
    fun updatePreferencesForRegion(preferences: List<PreferenceUI>, regionId: String): r_2<Preferences>
}
