/*
 * Describes a GET request for a single conversation by id, decoding the JSON body into
 * GetConversation with a serializer looked up in the given decoder's serializers module.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

data class GetConversationRequest(
    val cid: String,
): ApiRequest {

    override val path: CSEndPoints = CSEndPoints.Conversation(cid)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString(decoder.serializersModule.serializer<GetConversation>(), data)
}
