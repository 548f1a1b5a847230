/*
 * Immutable upload record: URI string, display name, Long size, MIME type.
 */
package chat.message

data class UploadFile(val uri: String, val name: String, val size: Long, val mimeType: String)
