/*
 * Holds chat client settings: only chatProvider is required, all other fields have defaults
 * (DEFAULT theme, free text and phone option on), and the var fields can be reassigned later,
 * changing equals, hashCode and copy results.
 */
package hermes.client

import app.chat4.ChatListener
import app.messaging2.CallPushHandler
import app.messaging2.ChatRoomService

data class HermesConfiguration(
    val chatProvider: ChatRoomService,
    val evdaVelProvider: CallPushHandler? = null,
    var appLauncherActivity: Class<*>? = null,
    var theme: ChatTheme = ChatTheme.DEFAULT,
    val isFreeTextEnabled: Boolean = true,
    val isPhoneOptionEnabled: Boolean = true,
    var notificationIconResource: Int? = null,
    var notificationIconColorResource: Int? = null,
    var chatEventListener: ChatListener? = null,
    var httpClientProvider: HttpClientProvider? = null,
    var apiURL: String? = null
)
