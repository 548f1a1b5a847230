/*
 * Describes a POST of one event to the conversation's events endpoint: encode flattens the request
 * into a serializable PostedEvent, and decode reads the reply as a PostConversationEvent.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class PostConversationEventRequest(
    val cid: String,
    val from: String,
    val type: CSConversationEventType,
    val body: PostConversationEventRequestBody,
) : ApiRequest {
    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)

    override val verb = HTTPClient.HTTPMethod.POST

    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<PostConversationEvent>(data)
    }

    /**
     * originatingSessionId is ignored, and the event type is written as its jsonType string.
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        val postedEvent = PostedEvent(cid, from, type.jsonType, body)
        return encoder.encodeToString(postedEvent)
    }

    /**
     * Mirrors the request, but with type as a plain string.
     */
    @Serializable
    data class PostedEvent(
        val cid: String,
        val from: String,
        val type: String,
        val body: PostConversationEventRequestBody,
    )

    /**
     * Sanitization depends only on the body, which reports true unless it overrides the check.
     */
    override fun isSanitized(): Boolean = body.isSanitized()
}
