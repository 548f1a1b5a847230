package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Builds storages kept in a private preferences file. The file is named after the storage, plus
 * the integration id when there is one, so each integration keeps its own data.
 */
object StorageFactory {

    fun create(
        name: String,
        context: Context,
        adapter: StorageAdapters,
        integrationId: String?
    ): PersistenceStorage {
        val fileName = if (integrationId == null) name else "$name.$integrationId"
        val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        return when (adapter) {
            is StorageAdapters.Wrapper -> SerializedPreferencesStorage(prefs, adapter.serializer)
        }
    }

    /**
     * Each value is kept as its serialized text under its address; saving null removes it.
     */
    private class SerializedPreferencesStorage(
        private val prefs: SharedPreferences,
        private val serializer: StorageSerializer
    ) : PersistenceStorage {

        override fun <T : Any> load(address: String, type: Class<T>): T? =
            prefs.getString(address, null)?.let { serializer.deserialize(it, type) }

        override fun <T : Any> save(address: String, data: T?, type: Class<T>) {
            val editor = prefs.edit()
            if (data == null) {
                editor.remove(address)
            } else {
                editor.putString(address, serializer.serialize(data, type))
            }
            editor.apply()
        }

        override fun clear() {
            prefs.edit().clear().apply()
        }
    }
}
