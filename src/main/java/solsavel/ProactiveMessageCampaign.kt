/*
 * Serializable campaign reference that carries only its id string.
 */
package solsavel

import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessageCampaign(
    val id: String
)
