/*
 * Distinguishes an attachment still to be downloaded from one already held as a local file.
 */
package app.attachments.download

import java.io.File

sealed class AttachmentAvailability {

    data object AttachmentToBeDownloaded : AttachmentAvailability()
    data class AttachmentAvailableInStorage(val file: File) : AttachmentAvailability()

}
