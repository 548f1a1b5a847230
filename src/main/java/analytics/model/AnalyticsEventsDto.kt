/*
 * Serializable wrapper that holds a list of analytics event DTOs under the events key.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.analyticskit.android.internal.model.AnalyticsEventsDto")
internal data class AnalyticsEventsDto(
    val events: List<AnalyticsEventDto>,
)
