/*
 * Serializable activity event under a fixed serial name; appUserId may be omitted and defaults to
 * null.
 */
package app.faye2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.faye.WsActivityEventDto")
internal data class WsActivityEventDto(
    val role: String,
    val type: String,
    val appUserId: String? = null,
    val data: AssetMatcher
)
