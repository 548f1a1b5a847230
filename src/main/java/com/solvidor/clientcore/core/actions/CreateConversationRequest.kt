/*
 * Builds the API request that creates a conversation with a POST to the conversations endpoint.
 * The optional fields are serialized as a JSON body with snake_case keys, and the reply is decoded
 * into a ConversationCreate. isSanitized lets the caller reject quote, markup or script characters
 * before the request is sent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class CreateConversationRequest(
    val name: String? = null,
    val displayName: String? = null,
    val imageUrl: String? = null,
    val properties: Properties? = null
): ApiRequest {
    /**
     * The property names are the JSON keys, so they keep the snake_case wire spelling rather than
     * the camelCase names of the outer class.
     */
    @Serializable
    class Body(
        val name: String?,
        val display_name: String?,
        val properties: Properties?,
        val image_url: String?
    )

    override val path: CSEndPoints = CSEndPoints.Conversations()

    override val verb = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<ConversationCreate>(data)

    override fun encode(encoder: Json, originatingSessionId: String): String =
        encoder.encodeToString(Body(name, displayName, properties, imageUrl))

    // Names must not contain quote or markup characters; the image URL must not contain quotes, tags or a script scheme
    override fun isSanitized(): Boolean
        {
            // A null field skips the regex and counts as safe, so a request with no fields passes.
            val unsafeName = name?.let { Regex("\"|'|<|>|&|\\\\|/").containsMatchIn(it) } ?: false
            val unsafeDisplayName = displayName?.let { Regex("\"|'|<|>|&|\\\\|/").containsMatchIn(it) } ?: false
            // Slashes and ampersands are allowed here, unlike in names, so ordinary URLs with
            // paths and query strings still pass.
            val unsafeImageUrl = imageUrl?.let { Regex("\"|'|<|>|javascript:").containsMatchIn(it) } ?: false
            return !unsafeName && !unsafeDisplayName && !unsafeImageUrl
        }
}
