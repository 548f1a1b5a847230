/*
 * Keeps conversation entries in memory, keyed by conversation id.
 */
package conversationslist.cache

import conversation.ConversationEntry
import javax.inject.Inject

internal class ConversationCache @Inject constructor() {
    private val entries: MutableMap<String, ConversationEntry> = mutableMapOf()

    fun getEntry(conversationId: String) = entries[conversationId]

    fun putEntries(conversationEntries: List<ConversationEntry>) {
        conversationEntries.forEach {
            // An id that is already stored gets replaced, so within one list the last duplicate
            // wins.
            entries[it.conversationId] = it
        }
    }

    /**
     * Returns a copy, so later puts or clears leave it unchanged.
     */
    fun copyEntries() = entries.toMap()

    fun clear() {
        entries.clear()
    }
}
