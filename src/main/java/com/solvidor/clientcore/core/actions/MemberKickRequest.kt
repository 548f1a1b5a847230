/*
 * Describes a DELETE that removes a member from a conversation through the v0.2 member endpoint.
 * The response body is never read.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.CSEndPoints
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import kotlinx.serialization.json.Json

internal data class MemberKickRequest(
    val cid: String,
    val mid: String,
    val reasonText: String? = null,
    val reasonCode: String? = null
): ApiRequest {
    override val verb = HTTPClient.HTTPMethod.DELETE
    override val path: CSEndPoints = CSEndPoints.ConversationMember(cid, mid, "v0.2")

    /**
     * If either reason is set, both keys are sent and the missing one is empty, so reasonCode "x"
     * alone gives reason_code=x and an empty reason_text.
     */
    override fun queryParams() = if (reasonText != null || reasonCode != null) mapOf(
        "reason_code" to (reasonCode ?: ""),
        "reason_text" to (reasonText ?: "")
    ) else null
    override fun decode(data: String, decoder: Json) = MemberLeft(cid, mid)

    /**
     * The request has no body, and originatingSessionId is ignored.
     */
    override fun encode(encoder: Json, originatingSessionId: String) = ""
}
