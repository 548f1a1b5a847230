/*
 * Serializable location payload holding a name and an address, either of which may be null.
 */
package rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.LocationDto")
data class LocationDto(
    val name: String?,
    val address: String?,
)
