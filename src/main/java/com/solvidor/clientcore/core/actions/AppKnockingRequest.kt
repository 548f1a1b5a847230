/*
 * Builds the JSON body for a POST to the knockers endpoint and reads the reply back. encode nests
 * a "to" and a "from" object inside a "channel" object, filled by a local lambda that switches on
 * the endpoint subtype. The lambda is followed by the leg id and then the context as custom data.
 * decode parses the response text as AppKnocking.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.AppChannelEndpointNoUser
import com.solvidor.clientcore.core.conversation.ChannelEndpoint
import com.solvidor.clientcore.core.conversation.PhoneChannelEndpoint
import com.solvidor.clientcore.core.conversation.SipChannelEndpoint
import com.solvidor.clientcore.core.conversation.WebSocketChannelEndpoint
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.utils.toJsonElement
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

data class AppKnockingRequest(
    val from: ChannelEndpoint,
    val to: ChannelEndpoint,
    val legId: String?,
    val context: Map<String, *>?,
) : ApiRequest {
    /**
     * The caller supplies originatingSessionId; it becomes the top-level "originating_session"
     * field, beside "channel" and "properties".
     */
    override fun encode(encoder: Json, originatingSessionId: String): String {
        // Writes the type-specific fields of an endpoint into the given object
        val translateChannel: (ChannelEndpoint, JsonObjectBuilder) -> Unit = { channel, builder ->
            when(channel) {
                is AppChannelEndpoint -> {
                    builder.put("type", "app".lowercase())
                    builder.put("user", channel.user)
                }
                is AppChannelEndpointNoUser -> {
                    builder.put("type", "app".lowercase())
                }
                is PhoneChannelEndpoint -> {
                    builder.put("type", "phone".lowercase())
                    builder.put("number", channel.number)
                }
                is WebSocketChannelEndpoint -> {
                    builder.put("type", "websocket".lowercase())
                    builder.put("uri", channel.uri)
                }
                is SipChannelEndpoint -> {
                    builder.put("type", "sip".lowercase())
                    builder.put("uri", channel.uri)
                }
            }
        }
        return buildJsonObject {
            put("originating_session", originatingSessionId)
            putJsonObject("channel") {
                // The channel type is fixed to "app" whatever the subtypes of from and to.
                put("type", "app")
                putJsonObject("to") {
                    translateChannel(to, this)
                }
                putJsonObject("from") {
                    translateChannel(from, this)
                }
                // A null legId is written as a JSON null, not left out.
                put("id", legId)
            }
            putJsonObject("properties") {
                // With no context, custom_data becomes an empty object {}, so the field is always
                // present.
                put("custom_data", context?.toJsonElement() ?: JsonObject(mapOf()))
            }
        }.toString()
    }

    /**
     * The body is decoded as AppKnocking and then cast to ApiResponse.
     */
    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<AppKnocking>(data) as ApiResponse
    }

    override val path: CSEndPoints = CSEndPoints.Knockers()
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.POST
}
