/*
 * Saves list items and loads one by conversation id, or null.
 */
package conversationslist.cache

internal interface ConversationUIPersistenceStore {
    suspend fun saveItems(item: ConversationsListUIPersistenceItem)
    suspend fun loadItem(conversationId: String): ConversationsListUIPersistenceItem?
}
