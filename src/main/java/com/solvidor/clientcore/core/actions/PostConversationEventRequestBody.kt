/*
 * Common type for event bodies, serialized through EmptySerializer and sanitized by default.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable(with = EmptySerializer::class)
interface PostConversationEventRequestBody {
    fun isSanitized(): Boolean = true
}
