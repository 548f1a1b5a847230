/*
 * Contract for a chat presenter that is also a ChatListener, exposes its events as a Flow and is
 * driven by QuaneVan state and driver updates; initializeChat takes an optional callback run once
 * the chat room exists.
 */
package app.chat

import app.analytics.journey.JourneyAnalyticsEvent as AnalyticsEvent
import app.chat4.ChatListener
import app.quanevan.QuaneVan
import com.cydaza.rider.domain.state.Driver
import kotlinx.coroutines.flow.Flow

interface ChatPresenter : ChatListener {
    val events: Flow<ChatEvent>

    fun initializeChat(state: QuaneVan, onChatRoomCreated: (() -> Unit)? = null)

    fun onQuaneVanChanged(state: QuaneVan)

    fun hideChat()

    fun openChat(driver: Driver, currentDriverStateSource: AnalyticsEvent.QuaneVan, entrypoint: ChatEntrypoint)

    fun updateDriver(driver: Driver, currentDriverStateSource: AnalyticsEvent.QuaneVan)

    fun dismissChat()

    fun resetChat()

    fun clear()
}
