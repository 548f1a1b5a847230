package rest.article

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The attachments endpoint's answer for one article; the list may be absent.
 */
@Serializable
@SerialName("zendesk.eltero.android.internal.rest.model.ArticleAttachmentsDto")
data class ArticleAttachmentsDto(
    @SerialName("article_attachments")
    val attachments: List<ArticleAttachmentDto>? = null
)

/**
 * One file attached to an article.
 */
@Serializable
@SerialName("zendesk.eltero.android.internal.rest.model.ArticleAttachmentDto")
data class ArticleAttachmentDto(
    @SerialName("id")
    val id: Long,
    @SerialName("size")
    val size: Long? = null,
    @SerialName("file_name")
    val fileName: String? = null,
    @SerialName("content_type")
    val contentType: String? = null,
    @SerialName("content_url")
    val contentUrl: String? = null
)
