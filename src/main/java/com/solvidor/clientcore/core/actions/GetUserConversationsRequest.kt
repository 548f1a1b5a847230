/*
 * Describes a GET call to the conversations endpoint of the user named by uid, with optional
 * ordering, paging and custom-data options sent as query parameters; decode parses the response
 * body as GetUserConversations.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.OrderBy
import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

data class GetUserConversationsRequest(
    val uid: String,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null,
    val includeCustomData: Boolean? = null,
    val orderBy: OrderBy? = null,
) : ApiRequest {

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetUserConversations>(data)

    override val path: CSEndPoints = CSEndPoints.UserConversations(uid)
    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    /**
     * Unset options map to null values; include_custom_data becomes "true" only when the flag is
     * true, so false and null both give null, and order is sent as its enum name.
     */
    override fun queryParams(): Map<String, String?> = mapOf(
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor,
        "include_custom_data" to takeIf { includeCustomData == true }?.let { "true" },
        "order_by" to orderBy?.toString(),
    )
}
