/*
 * Clears persisted storage on the injected dispatcher, which the factory defaults to IO, and
 * suspends the caller until the clear finishes.
 */
package conversationslist.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.PersistenceStorage

internal class DefaultCacheClearer(
    private val ioDispatcher: CoroutineDispatcher,
    private val storage: PersistenceStorage
) : ConversationCacheClearer {

    override suspend fun clear() {
        withContext(ioDispatcher) { storage.clear() }
    }
}
