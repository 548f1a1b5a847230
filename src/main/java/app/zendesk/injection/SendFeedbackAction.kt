package app.zendesk.injection

import attachments.AttachmentSize
import events.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run for a tapped attachment. The captured event and viewModel are immutable vals.
 */
private class SendFeedbackAction(
    private val event: Event.AttachmentTapped,
    private val viewModel: ConversationScreenViewModel,
) {
    suspend fun perform(scope: CoroutineScope) {
        viewModel.eventChannel.send(
            ConversationEvent2.LaunchConversation(
                url = event.url,
                size = AttachmentSize.valueOf(event.size.name),
                id = event.conversationId,
            )
        )
    }
}
