/*
 * Holds the six context strings nested in each UserAction; none has a default, so decoding needs
 * every field.
 */
package analytics.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.analyticskit.android.model.Value")
data class Value(
    val operatingSystemVersion: String,
    val channelName: String,
    val conversationType: String,
    val device: String,
    val userType: String,
    val source: String
) {

    companion object
}
