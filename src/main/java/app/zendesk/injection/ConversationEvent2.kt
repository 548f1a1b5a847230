/*
 * A sealed set of conversation events: start or stop polling, launch an extension URL at an
 * attachment size for a conversation, or open a local file with its MIME type.
 */
package app.zendesk.injection

import attachments.AttachmentSize
import java.io.File

sealed interface ConversationEvent2 {
    data object StartPolling : ConversationEvent2
    data object StopPolling : ConversationEvent2
    data class LaunchConversationExtension(val url: String, val size: AttachmentSize, val conversationId: String) :
        ConversationEvent2

    data class OpenFileAttachment(val file: File, val mimeType: String) : ConversationEvent2
}
