/*
 * Reports how an attachment download ended: both outcomes carry the file name, message id and
 * conversation id, and only success also carries the downloaded file.
 */
package app.attachments.download

import java.io.File

sealed class AttachmentDownloadResult {
    data class DownloadAttachmentFailed(
        val fileName: String,
        val messageId: String,
        val conversationId: String,
    ) : AttachmentDownloadResult()

    data class DownloadAttachmentSuccess(
        val file: File,
        val fileName: String,
        val messageId: String,
        val conversationId: String,
    ) : AttachmentDownloadResult()
}
