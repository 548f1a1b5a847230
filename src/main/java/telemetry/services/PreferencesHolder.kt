/*
 * Wraps a SharedPreferences instance so that it can be passed around as its own type.
 */
package telemetry.services

import android.content.SharedPreferences

class PreferencesHolder(val preferences: SharedPreferences) {

}
