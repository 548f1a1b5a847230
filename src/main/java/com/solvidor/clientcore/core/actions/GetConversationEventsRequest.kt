/*
 * Describes a GET request for one conversation's events. The path points at the events endpoint
 * for cid, queryParams carries the paging and filter values, and decode turns a response body into
 * a GetConversationEvents page.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.PresentingOrder
import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal data class GetConversationEventsRequest(
    val cid : String,
    val order: PresentingOrder? = null,
    val pageSize : Int? = null,
    val cursor : String? = null,
    val filterGroup: String,
    val filterGroupVersion: Int,
    val eventType: String? = null,
    val excludeDeletedEvents: Boolean = true,
    val startId: Int? = null,
) : ApiRequest {

    override val path: CSEndPoints = CSEndPoints.ConversationEvents(cid)

    override val verb: HTTPClient.HTTPMethod = HTTPClient.HTTPMethod.GET

    override fun decode(data: String, decoder: Json): ApiResponse =
        decoder.decodeFromString<GetConversationEvents>(data)

    /**
     * Unset optional values stay in the map as null entries instead of being dropped, and order is
     * sent by its enum name; a filterGroupVersion of 2 with the default flag gives "2" and "true".
     */
    override fun queryParams(): Map<String, String?> = mapOf(
        "order" to order?.name,
        "page_size" to pageSize?.toString(),
        "cursor" to cursor,
        "filter_group_type" to filterGroup,
        "filter_group_version" to filterGroupVersion.toString(),
        "event_type" to eventType,
        "exclude_deleted_events" to excludeDeletedEvents.toString(),
        "start_id" to startId?.toString()
    )
}
