/*
 * Logout request body encoding one client field; SerialName fixes the name kotlinx.serialization
 * records for it.
 */
package app.logout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import rest.model.g

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody")
internal data class LogoutRequestBody(
    val client: g,
) {
    companion object
}
