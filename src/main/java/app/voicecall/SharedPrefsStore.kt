/*
 * Reads and writes strings by key in the private MY_PREF preferences file; getPreference returns
 * null for a missing key.
 */
package app.voicecall

import android.content.Context

object SharedPrefsStore {

    fun getPreference(key : String, context : Context ) : String? {
        val sharedPreference =  context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE) ?: return null
        return sharedPreference.getString(key,null)
    }

    fun setPreference(key : String, value : String?, context: Context) {
        val sharedPreference =  context.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE) ?: return
        val editor = sharedPreference.edit() ?: return
        // A null value removes the key, and apply saves the change in the background.
        editor.putString(key, value)
        editor.apply()
    }
}
