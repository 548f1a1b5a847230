/*
 * Describes one article attachment, where size may be null but name, type and URL are required.
 */
package app.lanvizo

data class GuideAttachment(
    val id: Long,
    val size: Long?,
    val fileName: String,
    val contentType: String,
    val contentUrl: String,
)
