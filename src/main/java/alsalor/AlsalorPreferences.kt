/*
 * Remembers in private shared preferences the last journey ID seen and a dismissed flag, and
 * answers whether a given journey counts as cached. isJourneyCached returns the flag only when the
 * stored ID equals the queried one. A different stored ID wipes both keys and reports false, so
 * the flag never carries over to another journey.
 */
package alsalor

import android.content.Context
import android.content.SharedPreferences

import app.journey10.JourneyDataSource

internal class AlsalorPreferences(private val context: Context) : JourneyDataSource {

    private val prefs = context.getSharedPreferences(ALSALOR_PREF_FILE, Context.MODE_PRIVATE)

    /**
     * Example: stored "a" with the flag true gives true for "a". Querying "b" clears both keys and
     * returns false, so a later query for "a" also returns false. With no stored ID the result is
     * always false.
     */
    override fun isJourneyCached(journeyId: String): Boolean {
        val cachedId = prefs.getString(ALSALOR_PREF_SEEN_JOURNEY_ID, null)
        if (cachedId != null) {
            if (journeyId != cachedId) {
                clearState()
            } else {
                return prefs.getBoolean(ALSALOR_PREF_DISMISSED, false)
            }
        }
        return false
    }

    /**
     * Writes only the ID and leaves any existing dismissed flag as it is.
     */
    override fun cacheJourney(journeyId: String) {
        prefs.edit().putString(ALSALOR_PREF_SEEN_JOURNEY_ID, journeyId).apply()
    }

    override fun clearCache() {
        prefs.edit().putBoolean(ALSALOR_PREF_DISMISSED, true).apply()
    }

    /**
     * Both keys are removed, so the next check starts as if nothing had been stored.
     */
    private fun clearState() {
        prefs.edit().remove(ALSALOR_PREF_SEEN_JOURNEY_ID).apply()
        prefs.edit().remove(ALSALOR_PREF_DISMISSED).apply()
    }

    private companion object {
        const val ALSALOR_PREF_FILE = "alsalor_file"
        const val ALSALOR_PREF_SEEN_JOURNEY_ID = "alsalor_seen_id"
        const val ALSALOR_PREF_DISMISSED = "alsalor_dismissed"
    }
}
