/*
 * Serializable user action with category, action and label strings plus a nested ValueDto,
 * converted by toUserAction.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.analyticskit.android.internal.model.UserActionDto")
data class UserActionDto(
    val category: String,
    val action: String,
    val label: String,
    val value: ValueDto
)
