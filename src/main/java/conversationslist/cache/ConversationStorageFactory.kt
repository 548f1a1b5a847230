/*
 * Builds a cache clearer backed by storage from StorageFactory under a fixed file name. Values in
 * that storage are encoded as JSON through JsonStorageSerializer, wrapped in a storage adapter.
 */
package conversationslist.cache

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import storage.StorageAdapters
import storage.StorageFactory

internal class ConversationStorageFactory(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val integrationId: String?,
    private val json: Json
) {

    /**
     * Each call creates a new storage handle and a new clearer. The nullable integrationId is
     * passed straight to StorageFactory.
     */
    fun createCacheClearer(): ConversationCacheClearer {
        return DefaultCacheClearer(
            ioDispatcher = dispatcher,
            storage = StorageFactory.create(
                FILENAME,
                context,
                StorageAdapters.Wrapper(JsonStorageSerializer(json)),
                integrationId
            )
        )
    }

    companion object {
        private const val FILENAME = "zendesk.messaging.android.internal.conversationslistscreen"
    }
}
