/*
 * Holds a name and label pair that kotlinx.serialization encodes and decodes under a fixed serial
 * name.
 */
package rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.MessageFieldOptionDto")
internal data class MessageFieldOptionDto(
    val name: String,
    val label: String,
)
