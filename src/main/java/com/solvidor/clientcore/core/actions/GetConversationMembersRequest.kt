/*
 * Describes a GET request for one conversation's members page, built from a conversation id plus
 * an optional order, page size and cursor. It supplies its endpoint, verb and query parameters,
 * and decodes the JSON body into GetConversationMembers.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

data class GetConversationMembersRequest(
    val cid: String,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null,
): ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationMembers(cid)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    /**
     * Options left unset map to null values, and order is sent as its enum constant name.
     */
    override fun queryParams() = mapOf(
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor,
    )

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString(decoder.serializersModule.serializer<GetConversationMembers>(), data)
}
