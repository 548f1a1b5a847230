/*
 * Records in SharedPreferences each message id passed in, returning false on the first call for an
 * id and true on later ones; a null id returns false and writes nothing.
 */
package app.chat2

import android.content.SharedPreferences
import app.chat.messages.EventDataSource

class SeenMessageStore(private val prefs: SharedPreferences) : EventDataSource {
    override fun isMessageOffensive(messageId: String?): Boolean {
        messageId?.let {
            val editor = prefs.edit()
            val seen = prefs.getBoolean(messageId, false)
            if (!seen) {
                editor?.putBoolean(messageId, true)
                editor?.apply()
            }
            return seen
        }
        return false
    }
}
