/*
 * Carries two Long values, upper and lower, serializable via kotlinx.serialization.
 */
package app.faye2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the serialized type name, independent of the Kotlin package.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.faye.WsResponseTimeDto")
data class WsResponseTimeDto(
    val upper: Long,
    val lower: Long
)
