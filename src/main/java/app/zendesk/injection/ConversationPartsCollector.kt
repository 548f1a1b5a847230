/*
 * Forwards each emitted message list to the event bridge, tagged with the id of the conversation
 * currently held in the screen state.
 */
package app.zendesk.injection

import app.conversation.ZendeskMessage
import kotlinx.coroutines.flow.FlowCollector

private class ConversationPartsCollector(private val viewModel: ConversationScreenViewModel) : FlowCollector<List<ZendeskMessage>> {
    override suspend fun emit(value: List<ZendeskMessage>) {
        forwardParts(value)
    }
    private fun forwardParts(messages: List<ZendeskMessage>) {
        // The state is read at emit time; with no conversation or id, the list is dropped.
        viewModel.screenState.value.conversation?.id?.let {
            viewModel.eventBridge.emitConversationParts(
                conversationId = it,
                messages = messages
            )
        }
    }
}
