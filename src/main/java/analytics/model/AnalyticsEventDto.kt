/*
 * Serializable shape of one analytics event: identifiers, version, channel, timestamp, accept
 * language and a nested user action.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only acceptLanguage gets an explicit key, accept_language.
 */
@Serializable
@SerialName("zendesk.analyticskit.android.internal.model.AnalyticsEventDto")
data class AnalyticsEventDto(
    val buid: String,
    val uuid: String,
    val version: String,
    val channel: String,
    val timestamp: String,
    @SerialName("accept_language")
    val acceptLanguage: String,
    val userAction: UserActionDto
)
