/*
 * Implements BannerSeenStore on a private SharedPreferences file holding one boolean. The value
 * starts false, and this class can only set it to true.
 */
package documents

import android.content.Context
import android.content.SharedPreferences

class DocumentsPreferences(private val context: Context) : BannerSeenStore {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        MY_DOCUMENTS_PREFERENCES_FILE,
        Context.MODE_PRIVATE
    )

    override fun markBannerSeen() {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following isBannerSeen call already returns true.
        preferences.edit().putBoolean(PREF_BANNER_VERIFIED_SEEN, true).apply()
    }

    override fun isBannerSeen(): Boolean {
        // Returns false until markBannerSeen has been called at least once for this preferences
        // file.
        return preferences.getBoolean(PREF_BANNER_VERIFIED_SEEN, false)
    }

    companion object {
        private const val MY_DOCUMENTS_PREFERENCES_FILE = "my_documents_file"
        private const val PREF_BANNER_VERIFIED_SEEN = "banner_verified_seen"
    }
}
