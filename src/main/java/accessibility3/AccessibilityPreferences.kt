/*
 * Keeps one accessibility flag in private shared preferences. isEnabled reads that flag and gives
 * false until something has been stored under the key.
 */
package accessibility3

import android.content.Context
import app.accessibility.AccessibilityDataSource

class AccessibilityPreferences(context: Context) : AccessibilityDataSource {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun clear() {
        preferences.edit().putBoolean(ACCESSIBILITY_KEY, true).apply()
    }

    override fun isEnabled(): Boolean = preferences.getBoolean(ACCESSIBILITY_KEY, false)

    private companion object {
        private const val PREFERENCES_NAME = "accessibility"
        private const val ACCESSIBILITY_KEY = "accessibility_seen"
    }
}
