package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * CSConversationEventJsonBody
 *
 * Wraps a raw [JsonObject] as the body of a conversation event request. It is serialized with
 * [CSConversationEventJsonBodySerializer], which reads and writes it as the plain inner [JsonObject].
 */
@Serializable(CSConversationEventJsonBodySerializer::class)
data class CSConversationEventJsonBody(val jsonObject: JsonObject) : PostConversationEventRequestBody
