/*
 * Holds one call leg and builds it from a GetLeg action response, copying each snake_case response
 * field into its camelCase property unchanged.
 */
package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.GetLeg

public data class Leg(
    val id: String,
    val type: String,
    val direction: String,
    val conversationId: String,
    val status: String,
    val startTime: String,
    val endTime: String,
    val from: ChannelFromTo,
    val to: ChannelFromTo,
    val mediaState: MediaState?
) {
    public companion object {
        /**
         * Operator invoke lets code in this module write Leg(response); direction and status stay
         * raw strings rather than LegDirection or LegStatus values.
         */
        internal operator fun invoke(response: GetLeg) = Leg(
            id = response.id,
            type = response.type,
            direction = response.direction,
            conversationId = response.conversation_id,
            status = response.status,
            startTime = response.start_time,
            endTime = response.end_time,
            from = response.from,
            to = response.to,
            mediaState = response.media_state
        )
    }
}
