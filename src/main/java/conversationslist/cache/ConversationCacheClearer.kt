/*
 * Contract for wiping cached conversation data, suspending until done.
 */
package conversationslist.cache

internal interface ConversationCacheClearer {
    suspend fun clear()
}
