package storage

import android.content.Context
import androidx.core.content.edit
import storage.migration.KeyValueDatasource

/**
 * Counts kept between app runs, in a preferences file of their own for each user.
 */
class PersistentDatasource(
    context: Context,
    userId: String,
) : KeyValueDatasource {

    private val prefs = context.getSharedPreferences(PREFS_NAME + userId, Context.MODE_PRIVATE)

    override fun getCount(key: String): Int = prefs.getInt(key, 0)

    override fun putCount(key: String, count: Int) {
        prefs.edit { putInt(key, count) }
    }

    override fun remove(key: String) {
        prefs.edit { remove(key) }
    }

    companion object {
        private const val PREFS_NAME = "key_value_store_"
    }
}
