/*
 * Events a chat presenter emits: unread count updates, driver photo dialogs and public profile
 * requests.
 */
package app.chat

import com.cydaza.rider.domain.state.Driver

sealed class ChatEvent {
    data class UpdateContactUnreadMessageCounter(val unreadMessages: Int) : ChatEvent()
    data class ShowDriverPhotoDialog(val driver: Driver) : ChatEvent()
    data class ShowPublicDriverProfile(
        val driver: Driver,
        val journeyId: String,
        val quaneVanName: String
    ) : ChatEvent()
}
