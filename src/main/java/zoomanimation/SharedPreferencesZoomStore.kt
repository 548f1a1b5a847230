/*
 * Remembers in private shared preferences the last journey id whose zoom animation was marked
 * seen. shouldPlay is true for every other id.
 */
package zoomanimation

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesZoomStore(
    private val context: Context
) : ZoomAnimationStore {

    private val prefs: SharedPreferences = context
        .getSharedPreferences(
            /* name = */ PREFS_FILE_NAME,
            /* mode = */ Context.MODE_PRIVATE
        )

    /**
     * Only one id is kept, so marking a new journey makes an earlier one play again.
     */
    override fun shouldPlay(
        journeyId: String
    ) = prefs
        .getString(
            /* key = */ PREFS_SEEN_KEY,
            /* defValue = */ null
        )
        .orEmpty() != journeyId

    /**
     * apply writes to disk in the background, but reads through the same preferences see the new
     * id at once.
     */
    override fun markSeen(
        journeyId: String
    ) = prefs
        .edit()
        .putString(
            /* key = */ PREFS_SEEN_KEY,
            /* value = */ journeyId
        )
        .apply()

    companion object {
        private const val PREFS_FILE_NAME = "auto_zoom_animation_file"
        private const val PREFS_SEEN_KEY = "auto_zoom_animation_seen"
    }
}
