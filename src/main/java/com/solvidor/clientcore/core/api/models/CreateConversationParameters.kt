package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.Properties
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Data class representing the parameters for creating a conversation.
 * All parameters are optional and default to `null` if not provided.
 *
 * @property name The name of the conversation.
 * @property displayName The display name of the conversation.
 * @property imageUrl The URL of an image to display as the conversation's image.
 * @property ttl The time-to-live for the conversation.
 * @property customSortKey A custom key for sorting the conversation.
 * @property customData Custom data associated with the conversation.
 */
data class CreateConversationParameters @JvmOverloads constructor(
    val name: String? = null,
    val displayName: String? = null,
    val imageUrl: String? = null,
    val ttl: Int? = null,
    val customSortKey: String? = null,
    val customData: String? = null,
) {
    // Converts the parameters to a Properties object used by the API
    internal fun getProperties() = arrayOf(ttl, customData, customSortKey).any { it != null }
        .takeIf { it }?.let { Properties(customSortKey, customData?.let { data -> Json.parseToJsonElement(data).jsonObject }, ttl) }
}
