/*
 * Request body that sends one event id under the JSON key "event_id"; it can only be constructed
 * inside this module.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
class UpdateEventStateRequestBody internal constructor(
    @SerialName("event_id")
    val eventId: Int
) : PostConversationEventRequestBody
