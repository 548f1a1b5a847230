/*
 * Exposes one user's onboarding preferences file to migration: getPendingEntries reports each key
 * holding Boolean true as flag 1, and onMigrated then deletes the keys it is given. An id shorter
 * than eight characters is used twice whole, so "abc" gives the suffix "abcabc".
 */
package app.prefs

import android.content.Context
import androidx.core.content.edit
import storage.migration.Migrator

class OnboardingPreferences(
    val context: Context,
    userId: String
) : Migrator {

    // File name is built from the first and last four characters of the user id
    val prefsName = PREFS_ONBOARDING + userId.take(4) + userId.takeLast(4)

    override fun onMigrated(keys: List<String>) {
        // The edit block from core-ktx applies the removals asynchronously; keys that are absent
        // are simply no-ops.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit {
            keys.forEach { remove(it) }
        }
    }

    override fun getPendingEntries(): List<Pair<String, Int>> {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        return prefs.all.mapNotNull { (k, v) ->
            val flag = toFlag(v).takeIf { it > 0 } ?: return@mapNotNull null
            k to flag
        }
    }

    /**
     * False, null and every non-Boolean value map to 0, which getPendingEntries drops.
     */
    fun toFlag(value: Any?): Int {
        return if (value is Boolean && value) 1 else 0
    }

    companion object {
        private const val PREFS_ONBOARDING = "RalroLor_"
    }
}
