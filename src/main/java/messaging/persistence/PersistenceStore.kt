/*
 * Loads, saves and updates per-conversation UI state through PersistenceStorage, running each call
 * on the injected persistence dispatcher. The conversation id is the storage address for both load
 * and save. An update is a load, then the caller's transform, then a save.
 */
package messaging.persistence

import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.PersistenceStorage

class PersistenceStore @Inject constructor(
    @Named("PERSISTENCE_DISPATCHER") private val persistenceDispatcher: CoroutineDispatcher,
    private val storage: PersistenceStorage,
) {

    suspend fun loadUiPersistence(conversationId: String): UiPersistence =
        withContext(persistenceDispatcher) {
            // A null from storage becomes a fresh default state for this id, so callers never see
            // null.
            storage.load(address = conversationId, type = UiPersistence::class.java) ?: UiPersistence(conversationId = conversationId)
        }

    suspend fun saveUiPersistence(persistence: UiPersistence) {
        withContext(persistenceDispatcher) {
            storage.save(
                address = persistence.conversationId,
                data = persistence,
                type = UiPersistence::class.java
            )
        }
    }

    suspend fun updateUiPersistence(
        conversationId: String,
        transform: (UiPersistence) -> (UiPersistence),
    ) = withContext(persistenceDispatcher) {
        val currentState = loadUiPersistence(conversationId)
        val newState = transform.invoke(currentState)
        // The result is saved under its own conversationId, so a transform that changes the id
        // writes to a different address.
        saveUiPersistence(newState)
    }
}
