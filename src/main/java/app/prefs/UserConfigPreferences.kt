/*
 * Feeds one user's configuration preferences into migration: getPendingEntries turns each stored
 * value into an Int flag through flagValue, keeps only positive flags, and onMigrated removes the
 * migrated keys from the same file.
 */
package app.prefs

import android.content.Context
import androidx.core.content.edit
import storage.migration.Migrator
import app.user3.TooltipType

class UserConfigPreferences(
    val context: Context,
    userId: String
) : Migrator {

    val prefsName = PREFS_USER_CONFIG + userId

    override fun onMigrated(keys: List<String>) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit {
            keys.forEach { remove(it) }
        }
    }

    override fun getPendingEntries(): List<Pair<String, Int>> {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

        return prefs.all.mapNotNull { (k, v) ->
            val flag = flagValue(k, v).takeIf { it > 0 } ?: return@mapNotNull null
            k to flag
        }
    }

    /**
     * A key equal to a TooltipType entry name yields its stored Int as is, so 0 or a negative
     * value is later dropped; the SOS key yields 1 only when true; any other key yields 0.
     */
    fun flagValue(key: String, value: Any?): Int {
        val isRawTooltipKey = key in TooltipType.entries.map { it.name }
        if (isRawTooltipKey && value is Int) return value

        if (key == SOS_TOOLTIP && value is Boolean && value) return 1

        return 0
    }

    companion object {
        private const val PREFS_USER_CONFIG = "user_configuration_"
        private const val SOS_TOOLTIP = "sos_tooltip"
    }
}
