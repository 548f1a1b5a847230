/*
 * Keeps a single active flag in a private SharedPreferences file whose name the caller supplies.
 */
package workprofile2

import android.content.Context
import android.content.SharedPreferences
import userprofile.ActiveStatusApi

internal class ActiveStatusStore(context: Context, fileName: String) : ActiveStatusApi {

    private val preferences: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * Reports false until setActive has stored a value.
     */
    override fun isActive(): Boolean {
        return preferences.getBoolean(STATUS_KEY, false)
    }

    override fun setActive(isActive: Boolean) {
        // apply updates memory at once and writes to disk in the background, so a later isActive
        // already sees the new value.
        preferences.edit().putBoolean(STATUS_KEY, isActive).apply()
    }

    companion object {
        private const val STATUS_KEY = "status"
    }
}
