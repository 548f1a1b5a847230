/*
 * Holds one string under a fixed SharedPreferences key. get yields an empty string when nothing is
 * stored, and set and clear use apply.
 */
package preferences

import android.content.SharedPreferences
import authorization.Holder

class LastPmExpiredAlertPreference(
        private val preferences: SharedPreferences
) : Holder<String> {

    private val key = "last_pm_expired_alert_shown"

    override fun get(): String = preferences.getString(key, "")!!

    override fun set(data: String) = preferences.edit().putString(key, data).apply()

    override fun clear() = preferences.edit().remove(key).apply()
}
