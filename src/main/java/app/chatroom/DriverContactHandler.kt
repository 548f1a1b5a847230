/*
 * Contacts the driver by opening the chat room when one is given, and otherwise falls back to
 * dialing the driver's phone number from the journey state. The fallback logs the missing chat
 * room, tracks a call-driver analytics event for the journey, then dials. With no state it only
 * logs.
 */
package app.chatroom

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import analytics2.AnalyticsTracker
import app.analytics.journey.JourneyEvent
import app.chat4.ChatListener
import app.imageloader.dialNumber
import app.quanevan.QuaneVan
import app.telnotix.HermesClientProvider
import hermes.client.ChatRoom
import logging.loggerOf

@StabilityInferred(parameters = 0)
internal class DriverContactHandler(
    private val context: Context,
    private val hermesClientWrapper: HermesClientProvider,
    private val analyticsService: AnalyticsTracker
) : ChatController {

    override fun registerChatListener(chatEventListener: ChatListener?) {
        // Sets the listener on the Hermes client configuration, replacing any earlier one; a null
        // argument is stored as given.
        hermesClientWrapper.getInstance().configuration.chatEventListener = chatEventListener
    }

    override fun contactDriver(
        state: QuaneVan?,
        chatRoom: ChatRoom?
    ) {
        if (chatRoom != null) {
            chatRoom.openChat()
        } else {
            loggerOf(this).error(IllegalStateException("Cannot open contact screen. Falling back to Phone Call."), "ChatRoom is null.")
            if (state != null) {
                analyticsService.track(JourneyEvent.CallDriverEvent(state.journeyId))
                callDriver(state)
            } else {
                loggerOf(this).error(IllegalStateException("Cannot contact Driver"), "QuaneVan is null")
            }
        }
    }

    private fun callDriver(state: QuaneVan?) {
        // The event is already tracked before this, so a missing driver or phone number means
        // nothing is dialed after tracking.
        state?.driver?.phoneNumber?.let {
            context.dialNumber(it)
        }
    }

}
