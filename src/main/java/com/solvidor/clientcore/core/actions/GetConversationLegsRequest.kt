/*
 * Describes a GET request for one page of a conversation's legs, with optional ordering, page size
 * and cursor; decode parses the response body into GetConversationLegs.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

data class GetConversationLegsRequest(
    val cid: String,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null
): ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationLegs(cid)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json): ApiResponse = decoder.decodeFromString<GetConversationLegs>(data)

    override fun queryParams(): Map<String, String?> {
        // All three keys are always present, and an unset option gives a null value instead of
        // dropping the key; order is sent as its enum name, and pageSize 20 becomes "20".
        return mapOf(
            "order" to order?.name,
            "page_size" to pageSize?.toString(),
            "cursor" to cursor
        )
    }
}
