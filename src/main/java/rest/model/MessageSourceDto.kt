/*
 * Names a message's source: a required type plus an optional id and session id.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageSourceDto(
    val id: String?,
    val type: String,
    val sessionId: String?
)
