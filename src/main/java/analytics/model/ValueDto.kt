/*
 * Holds six string fields for kotlinx.serialization; operatingSystemVersion is encoded under the
 * key OSVersion, and the class carries an explicit serial name.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.analyticskit.android.internal.model.ValueDto")
data class ValueDto(
    @SerialName("OSVersion")
    val operatingSystemVersion: String,
    val channelName: String,
    val conversationType: String,
    val device: String,
    val userType: String,
    val source: String
)
