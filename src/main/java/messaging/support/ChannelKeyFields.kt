/*
 * Serializable holder for the settings URL taken from a channel key, stored under the JSON key
 * settings_url.
 */
package messaging.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.ChannelKeyFields")
internal data class ChannelKeyFields(
    @SerialName("settings_url") val settingsUrl: String,
)
