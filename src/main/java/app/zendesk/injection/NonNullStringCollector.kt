package app.zendesk.injection

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the conversation id of each state that has a conversation.
 */
internal class NonNullStringCollector(private val downstream: FlowCollector<String>) : FlowCollector<ConversationScreenState> {
    override suspend fun emit(value: ConversationScreenState) {
        // States without a conversation or id are skipped; repeated ids are emitted again.
        value.conversation?.id?.let { id -> downstream.emit(id) }
    }
}
