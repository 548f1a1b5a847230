/*
 * Serializable author record; omitted fields default to a fresh random UUID, USER role, no
 * subtypes and an empty name.
 */
package app.model

import app.conversation.Role2
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val userId: String = UUID.randomUUID().toString(),
    val type: Role2 = Role2.USER,
    val subtypes: List<AuthorSubtype> = emptyList(),
    val displayName: String = "",
    val avatarUrl: String? = null
)
