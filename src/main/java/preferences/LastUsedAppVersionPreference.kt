/*
 * Holds the last used app version in SharedPreferences and returns an empty string when none is
 * stored.
 */
package preferences

import android.content.SharedPreferences
import authorization.Holder

class LastUsedAppVersionPreference(
    private val preferences: SharedPreferences
) : Holder<String> {

    private val key = "last_used_app_version"

    override fun get(): String = preferences.getString(key, "")!!

    override fun set(data: String) {
        // apply writes to disk asynchronously, but reads in this process see the new value at
        // once.
        preferences.edit()
            .putString(key, data)
            .apply()
    }

    override fun clear() {
        preferences.edit()
            .remove(key)
            .apply()
    }
}
