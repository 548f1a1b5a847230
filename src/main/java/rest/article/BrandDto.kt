/*
 * A serializable brand record that maps the snake_case JSON keys channel_id and host_mapping onto
 * properties. All four fields have no defaults, so each key is required.
 */
package rest.article

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.eltero.android.internal.rest.model.BrandDto")
data class BrandDto(
    @SerialName("id")
    val id: Long,
    @SerialName("channel_id")
    val channelId: String,
    @SerialName("subdomain")
    val subdomain: String,
    @SerialName("host_mapping")
    val hostMapping: String
)
