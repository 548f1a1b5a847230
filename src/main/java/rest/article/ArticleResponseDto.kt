/*
 * Holds one ArticleDto as a serializable article response.
 */
package rest.article

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName keeps the serial name stable if this class is moved or renamed.
 */
@Serializable
@SerialName("zendesk.eltero.android.internal.rest.model.ArticleResponseDto")
data class ArticleResponseDto(
    val article: ArticleDto
)
