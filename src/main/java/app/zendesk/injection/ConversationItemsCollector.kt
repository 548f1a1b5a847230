/*
 * Rebuilds the view model's message items from each emitted screen state, mapping every
 * conversation message through toMessageItem.
 */
package app.zendesk.injection

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class ConversationItemsCollector(private val viewModel: ConversationScreenViewModel) : FlowCollector<ConversationScreenState> {
    override suspend fun emit(value: ConversationScreenState) {
        updateConversationItems(value)
    }
    private suspend fun updateConversationItems(state: ConversationScreenState) {
        viewModel.messageItems.update {
            // A state without a conversation or message list resets the items to an empty list.
            state.conversation?.messages?.map(viewModel::toMessageItem) ?: emptyList()
        }
    }
}
