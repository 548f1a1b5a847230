package app.user

import android.content.Context
import android.content.SharedPreferences
import authorization.Holder

internal class CurrentUserIdDataSource(context: Context): Holder<String> {
    private val currentUserIdPreferenceKey = "app_current_user_id"
    private val currentUserIdKey = "app_current_user_id"

    private val preferences = context.getSharedPreferences(currentUserIdKey, Context.MODE_PRIVATE)

    /**
     * A missing or blank stored id reads back as "", which no cached user has, so callers treat
     * it the same as having no current user.
     */
    override fun get(): String {
        return preferences.getString(currentUserIdPreferenceKey, null)?.takeIf { it.isNotBlank() }.orEmpty()
    }

    override fun set(data: String) {
        preferences.edit().putString(currentUserIdPreferenceKey, data).apply()
    }

    /**
     * Removes only the id; get() returns "" afterwards.
     */
    override fun clear() {
        preferences.edit().remove(currentUserIdPreferenceKey).apply()
    }
}
