/*
 * Holds optional, serializable conversation settings that can be turned into
 * Conversation.Properties.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.Conversation
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as f0_2

@Serializable
data class Properties(
    val custom_sort_key: String? = null,
    val custom_data: f0_2? = null,
    val ttl: Int? = null
) {
    /**
     * custom_data is passed on as JSON text, and a null value stays null.
     */
    fun toConversationProperties() = Conversation.Properties(ttl, custom_sort_key, custom_data?.toString())
}
