/*
 * Serializable body pairing a push notification token with an integration id, where either field
 * may be null.
 */
package rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.UpdatePushTokenDto")
data class UpdatePushTokenDto(
    val pushNotificationToken: String?,
    val integrationId: String?
)
