package app.zendesk.injection

import android.net.Uri
import events.Event
import kotlinx.coroutines.CoroutineScope
import uri.UriMapper

/**
 * Coroutine body run for a selected file. The captured event and viewModel are immutable vals.
 */
private class AttachmentUploadAction(
    private val event: Event.FileSelected,
    private val viewModel: ConversationScreenViewModel,
) {
    suspend fun perform(scope: CoroutineScope) {
        val uploadId = event.id
        // Suspends until awaitUpload returns; the file is opened only when the result equals this
        // event's id, otherwise nothing is sent.
        if (uploadId == viewModel.awaitUpload()) {
            viewModel.eventChannel.send(
                ConversationEvent2.OpenFileAttachment(
                    file = event.file,
                    mediaUri = UriMapper.toMediaUri(Uri.fromFile(event.file)),
                )
            )
        }
    }
}
