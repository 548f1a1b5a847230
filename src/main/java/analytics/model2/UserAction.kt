/*
 * Describes one analytics event as category, action and label strings plus a nested Value, all
 * required when decoded.
 */
package analytics.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.analyticskit.android.model.UserAction")
data class UserAction(
    val category: String,
    val action: String,
    val label: String,
    val value: Value,
) {
    companion object

}
