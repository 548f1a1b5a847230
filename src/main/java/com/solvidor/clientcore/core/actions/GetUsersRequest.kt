/*
 * Builds a paged GET request to the users endpoint, whose optional name, order, size and cursor
 * become query parameters, and parses the JSON reply as GetUsers.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal data class GetUsersRequest(
    val name: String? = null,
    val order: PresentingOrder? = null,
    val pageSize: Int? = null,
    val cursor: String? = null
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.Users()
    override val verb = HTTPClient.HTTPMethod.GET
    override fun decode(data: String, decoder: Json): ApiResponse {
        return decoder.decodeFromString<GetUsers>(data)
    }
    /**
     * Unset fields still appear as keys with null values; pageSize becomes its decimal string and
     * order contributes its name.
     */
    override fun queryParams(): Map<String, String?> = mapOf(
        "name" to name,
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor
    )

}
