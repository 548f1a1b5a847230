package app.user

import android.content.Context
import android.content.SharedPreferences
import authorization.Holder

internal class CurrentUserIdDataSource(context: Context): Holder<String> {
    private val currentUserIdPreferenceKey = "app_current_user_id"
    private val currentUserIdKey = "app_current_user_id"

    private val preferences = context.getSharedPreferences(currentUserIdKey, Context.MODE_PRIVATE)

    /**
     * A blank stored id reads back as null, so callers treat it the same as having no current
     * user.
     */
    override fun get(): String? {
        return preferences.getString(currentUserIdPreferenceKey, null)?.takeIf { it.isNotBlank() }
    }

    override fun set(data: String) {
        preferences.edit().putString(currentUserIdPreferenceKey, data).apply()
    }

    /**
     * Removes only the id; get() returns null afterwards.
     */
    override fun clear() {
        preferences.edit().remove(currentUserIdPreferenceKey).apply()
    }
}
