/*
 * Models a PATCH request that updates the conversation at cid's endpoint. encode copies the Option
 * fields into the serializable Body, decode parses the reply as GetConversation, and isSanitized
 * screens the text fields for forbidden characters.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.utils.Option
import com.solvidor.clientcore.utils.none
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject as f0_2

data class UpdateConversationRequest(
    val cid: String,
    val name: Option<String>,
    val displayName: Option<String?>,
    val imageUrl: Option<String?>,
    val properties: Option<Properties?>
): ApiRequest {

    override val path = CSEndPoints.Conversation(cid)
    override val verb = HTTPClient.HTTPMethod.PATCH

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetConversation>(data)

    override fun encode(encoder: Json, originatingSessionId: String): String {
        // Body renames displayName and imageUrl to the snake_case keys display_name and image_url.
        val body = Body(name, displayName, imageUrl, properties)
        return encoder.encodeToString(body)
    }

    // Rejects values containing characters usable for markup or script injection.
    override fun isSanitized(): Boolean {
        // Absent or null values count as safe through the elvis false, while a name like "a/b"
        // fails because slash is in the set.
        val nameUnsafe = name.orNull()?.let { Regex("\"|'|<|>|&|\\\\|/").containsMatchIn(it) } ?: false
        val displayNameUnsafe = displayName.orNull()?.let { Regex("\"|'|<|>|&|\\\\|/").containsMatchIn(it) } ?: false
        val imageUrlUnsafe = imageUrl.orNull()?.let { Regex("\"|'|<|>|javascript:").containsMatchIn(it) } ?: false
        return !nameUnsafe && !displayNameUnsafe && !imageUrlUnsafe
    }

    @Serializable
    data class Body(
        val name: Option<String> = none(),
        val display_name: Option<String?> = none(),
        val image_url: Option<String?> = none(),
        val properties: Option<Properties?> = none(),
    )

    /**
     * Unlike the other two fields, ttl holds a non-nullable Int.
     */
    @Serializable
    data class Properties(
        val custom_sort_key: Option<String?> = none(),
        val custom_data: Option<f0_2?> = none(),
        val ttl: Option<Int> = none()
    )
}
