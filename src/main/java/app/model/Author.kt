package app.model

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * An omitted userId gets a fresh random UUID, so defaulted Authors never compare equal.
 */
@Serializable
data class Author(
    val userId: String = UUID.randomUUID().toString(),
    val type: AccessibilityOptionItem = AccessibilityOptionItem.USER,
    val subtypes: List<AuthorSubtype> = emptyList(),
    val displayName: String = "",
    val avatarUrl: String? = null
)
