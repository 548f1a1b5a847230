/*
 * Decodes a user payload from the API and turns it into the core User model, passing the plain
 * fields through unchanged while the custom_data JSON object under properties becomes a string.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.User
import com.solvidor.clientcore.core.api.models.UserChannels
import com.solvidor.clientcore.core.api.models.UserTimestamp
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Optional fields default to null, so payloads that omit them still decode.
 */
@Serializable
class GetUser(
    val id: String,
    val name: String,
    val display_name: String? = null,
    val channels: UserChannels? = null,
    val timestamp: UserTimestamp? = null,
    val image_url: String? = null,
    val properties: Properties? = null
): ApiResponse {
    // Empty custom data is passed on as null
    internal fun toUser() = User(
        id,
        name,
        display_name,
        channels,
        timestamp,
        image_url,
        properties?.custom_data?.takeIf(JsonObject::isNotEmpty)?.toString()
    )
}
