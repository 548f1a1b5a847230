/*
 * Decoded token payload: one campaign and its messages, deserialized together.
 */
package solsavel

import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessageResponse(
    val campaign: ProactiveMessageCampaign,
    val messages: List<ProactiveMessage>
)
