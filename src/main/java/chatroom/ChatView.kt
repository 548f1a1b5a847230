/*
 * Display contract driven by ChatPresenter, covering the room header, message list, interlocutor
 * availability, phone button and dialing, disclaimers, suggestions, loading and dialogs. The
 * presenter holds it nullably and stops calling it after stop().
 */
package chatroom

import androidx.fragment.app.DialogFragment
import app.chat5.ChatMessage
import app.chat5.Disclaimer as Disclaimer2
import app.chat5.MessageSuggestion
import hermes.client.ChatRoom

interface ChatView {

    fun setInterlocutorAvailable(available: Boolean)
    fun setPhoneEnabled(enabled: Boolean)
    fun showChatRoom(chatRoom: ChatRoom)
    fun showChatMessages(messages: List<ChatMessage>)
    fun dialPhone(phoneNumber: String?)
    fun hideLoading()
    fun showNoDisclaimer()
    fun showDisclaimer(disclaimer: Disclaimer2)
    fun showMessageSuggestions(messageSuggestions: List<MessageSuggestion>?)
    fun showDialog(dialogFragment: DialogFragment)
}
