/*
 * Describes a guide article with its id, locale, optional URL, title and body, and attachments.
 */
package app.lanvizo

data class GuideArticle(
    val id: Long,
    val locale: String,
    val htmlUrl: String?,
    val title: String?,
    val htmlBody: String?,
    val attachments: List<GuideAttachment>,
)
