package rest.article

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A help centre article as the articles endpoint returns it; the body is HTML.
 */
@Serializable
@SerialName("zendesk.eltero.android.internal.rest.model.ArticleDto")
data class ArticleDto(
    @SerialName("id")
    val id: Long,
    @SerialName("locale")
    val locale: String,
    @SerialName("html_url")
    val htmlUrl: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("body")
    val htmlBody: String? = null
)
