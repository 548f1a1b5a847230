/*
 * Plain record of a file's URI, name, size and MIME type, without @Serializable.
 */
package rest.model

data class Upload(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String
)
