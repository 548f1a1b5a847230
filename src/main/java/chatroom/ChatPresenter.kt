/*
 * Connects one chat room to a ChatView and turns room events and user actions into view updates
 * and action calls. start() shows the room, adds presence and user listeners, shows suggestions
 * and phone state, may append an INFO message and hide loading, then registers this presenter with
 * the chat provider. stop() removes the listeners, makes the provider call keyed by chat id and
 * clears the view. Incoming message events pass through loader actions, which hand the resulting
 * list to messagesCallback for display. Outgoing text, suggestions and reports are built from the
 * room configuration and given to sender actions, whose completion callbacks request chat status
 * or run the caller's callback.
 */
package chatroom

import android.content.Context
import app.chat.actions.ChatStatusRequester
import app.chat.actions.MessageHistoryLoader
import app.chat.actions.MessageListLoader
import app.chat.actions.MessageLoader
import app.chat.actions.MessageSender
import app.chat.actions.MessageSenderWithRead
import app.chat.actions.MonitoringMessageToggler
import app.chat.actions.VoiceListenChecker
import app.chat5.ChatMessage
import app.chat5.ChatUiAction
import app.chat5.ChatUser
import app.chat5.MessageSuggestion
import app.chat5.MessageType
import app.messaging2.ChatRoomService
import com.cydaza.rider.R
import com.cydaza.hermes.domain.extension.isReportedByOther
import hermes.client.ChatRoom

/**
 * view is a nullable var because stop() sets it to null; every view call below uses a safe call,
 * so callbacks arriving after stop() change nothing on screen.
 */
class ChatPresenter(
    private var view: ChatView?,
    private val chatRoom: ChatRoom,
    private val appendChatRoomMessage: MessageLoader,
    private val updateChatRoomMessage: MessageHistoryLoader,
    private val removeChatRoomMessage: MessageListLoader,
    private val sendMessage: MessageSenderWithRead,
    private val sendPhoneClickedEvent: VoiceListenChecker,
    private val sendMessageSentEvent: ChatStatusRequester,
    private val reportChatEvent: MonitoringMessageToggler,
    private val reportChat: MessageSender
) : ChatRoomService.ChatRoomListener {

    /**
     * Kept as one object so start() and stop() pass the same callback when adding and removing the
     * listener.
     */
    private val availabilityCallback = ::onInterlocutorAvailabilityChanged

    private val driverCallback = ::onDriverChanged

    /**
     * Shared completion callback for all three message loaders; whatever list a loader reports is
     * forwarded to the view.
     */
    private val messagesCallback =
        { messages: List<ChatMessage> ->
            showMessages(messages)
        }

    private fun trackMessageSent(message: ChatMessage) {
        sendMessageSentEvent.requestChatStatus(message)
    }

    private fun showMessages(messages: List<ChatMessage>) {
        view?.showChatMessages(messages)
    }

    /**
     * Dials only when the room is ready and the number was not already listened to. In every other
     * case the first ShowDialog action among the participants is shown, and nothing happens if
     * there is none. Example: ready true and isListened true takes the dialog branch.
     */
    private fun handlePhoneClickResult(phoneNumber: String, isListened: Boolean) {
        if (chatRoom.ready && !isListened) {
            callPhone(phoneNumber)
        } else {
            val dialogInfo = chatRoom.participants.filterIsInstance<ChatUiAction.ShowDialog>().firstOrNull()
            dialogInfo?.let {
                view?.showDialog(it.dialogFragment)
            }
        }
    }

    /**
     * User list updates are ignored; driver changes arrive through driverCallback instead.
     */
    override fun onUsersUpdated(chatId: String, users: List<ChatUser>) {
        // Do nothing
    }

    override fun onMessageReceived(chatRoom: ChatRoom, message: ChatMessage) {
        // Messages flagged as reported by someone other than the configured user id are dropped
        // before they reach the append loader.
        if (message.isReportedByOther(chatRoom.chatRoomConfiguration.user.id)) return
        appendChatRoomMessage.loadMessages(message, messagesCallback)
    }

    /**
     * Delivery events skip the report filter used for received and read events and go straight to
     * the list loader.
     */
    override fun onMessageDelivered(chatRoom: ChatRoom, message: ChatMessage) {
        removeChatRoomMessage.loadMessageList(message, messagesCallback)
    }

    override fun onMessageRead(chatRoom: ChatRoom, message: ChatMessage) {
        // Same report filter as onMessageReceived, applied before the history loader runs.
        if (message.isReportedByOther(chatRoom.chatRoomConfiguration.user.id)) return
        updateChatRoomMessage.loadMessageHistory(message, messagesCallback)
    }

    private fun updateCallAvailability() {
        // Set once in start() from the client configuration; nothing here updates it later.
        view?.setPhoneEnabled(chatRoom.clientConfiguration.isPhoneOptionEnabled)
    }

    private fun showSuggestedMessages() {
        // A null suggestion list leaves the view untouched.
        chatRoom.chatRoomConfiguration.messageSuggestions?.let {
            view?.showMessageSuggestions(it)
        }
    }

    /**
     * Builds an INFO-type message from the configured user to the interlocutor and appends it
     * through the loader used for received messages, so it is displayed through messagesCallback.
     * This method does not send it.
     */
    private fun sendAutoGreeting() {
        val message = ChatMessage(
            "",
            "",
            null,
            chatRoom.chatRoomConfiguration.user,
            chatRoom.chatRoomConfiguration.interlocutor.id,
            null,
            MessageType.INFO,
            false
        )
        appendChatRoomMessage.loadMessages(message, messagesCallback)
    }

    private fun notifyChatReady() {
        view?.hideLoading()
    }

    /**
     * Until this runs, the ChatRoomListener overrides receive no events. start() calls it last,
     * after the view is set up.
     */
    private fun registerChatRoomObserver() {
        chatRoom.clientConfiguration.chatProvider.subscribe(chatRoom, this)
    }

    private fun unregisterChatRoomObserver() {
        chatRoom.clientConfiguration.chatProvider.subscribeById(chatRoom.chatId, this)
    }

    fun start() {
        view?.showChatRoom(chatRoom)
        chatRoom.addPresenceListener(availabilityCallback)
        chatRoom.addUserListener(driverCallback)
        showSuggestedMessages()
        updateCallAvailability()
        // The flags are nullable Booleans, so "== true" treats null as false: null skips the
        // greeting, and only true adds it.
        if (chatRoom.chatRoomConfiguration.showMonitoringMessage == true) sendAutoGreeting()
        // Loading is hidden only when showReportChatButton is true; otherwise hideLoading is not
        // called here.
        if (chatRoom.chatRoomConfiguration.showReportChatButton == true) notifyChatReady()
        registerChatRoomObserver()
    }

    fun stop() {
        chatRoom.removeAvailabilityListener(availabilityCallback)
        chatRoom.removeUserListener(driverCallback)
        unregisterChatRoomObserver()
        // Cleared last so the unsubscribe steps run first; after this every view call is a no-op.
        view = null
    }

    private fun onDriverChanged(chatRoom: ChatRoom, driver: ChatUser) {
        // Events for other rooms are ignored by comparing chat ids. A match re-renders using the
        // room object from the event, and the driver argument is unused.
        chatRoom.takeIf { this.chatRoom.chatId == it.chatId }?.let {
            view?.showChatRoom(chatRoom)
        }
    }

    private fun onInterlocutorAvailabilityChanged(roomInfo: ChatRoom, status: Boolean) {
        // Only events for this room's chat id are handled.
        roomInfo.takeIf { this.chatRoom.chatId == it.chatId }?.let {
            view?.setInterlocutorAvailable(status)
            // The disclaimer is considered only when status is false. Then the first
            // ShowDisclaimer action, converted by toDisclaimer(), is shown. Example: status true
            // makes takeUnless yield null, so showNoDisclaimer() runs; it also runs when no such
            // action exists or the conversion gives null.
            roomInfo.takeUnless { status }?.participants
                ?.filterIsInstance<ChatUiAction.ShowDisclaimer>()?.firstOrNull()
                ?.toDisclaimer()?.let {
                    view?.showDisclaimer(it)
                } ?: view?.showNoDisclaimer()
        }
    }

    fun requestPhoneNumber() {
        // If the interlocutor has no phone number, nothing happens. Otherwise the listened check
        // runs with isFromMessage false, and its Boolean result decides between dialing and a
        // dialog.
        chatRoom.chatRoomConfiguration.interlocutor.phone?.let { phoneNumber ->
            sendPhoneClickedEvent.checkListened(
                phoneNumber = phoneNumber,
                isFromMessage = false,
                isEvdaVelAvailable = chatRoom.canOpenChat
            ) {
                handlePhoneClickResult(
                    isListened = it,
                    phoneNumber = phoneNumber
                )
            }
        }
    }

    /**
     * Passes the text as phoneNumber, with isFromMessage true. The result callback is empty.
     */
    fun sendPhoneMessage(message: String) {
        sendPhoneClickedEvent.checkListened(
            phoneNumber = message,
            isFromMessage = true,
            isEvdaVelAvailable = chatRoom.canOpenChat
        ) { }
    }

    /**
     * Builds a REPORT message whose text is the localized report string from the given context.
     * onReported runs only after the sender's completion callback, through onReportSent.
     */
    fun reportChatUser(context: Context, onReported: () -> Unit) {
        val reportMessage = ChatMessage(
            user = chatRoom.chatRoomConfiguration.user,
            interlocutorId = chatRoom.chatRoomConfiguration.interlocutor.id,
            monitoringMessageShown = chatRoom.chatRoomConfiguration.showMonitoringMessage == true,
            messageType = MessageType.REPORT,
            text = context.getText(R.string.report_chat_user).toString()
        )
        reportChat.sendMessage(reportMessage) { onReportSent(onReported) }
    }

    private fun onReportSent(onReported: () -> Unit) {
        // The monitoring-message visibility is set from the same nullable flag, with null meaning
        // false, before the caller's callback runs.
        reportChatEvent.setMonitoringMessageVisible(
            chatRoom.chatRoomConfiguration.showMonitoringMessage == true
        )
        onReported()
    }

    private fun callPhone(phoneNumber: String) {
        // Only the first matching branch runs. If the chat cannot open, the number is dialed.
        // Otherwise, without an active session, the configuration is sent. When both canOpenChat
        // and hasActiveSession are true, nothing happens.
        when {
            !chatRoom.canOpenChat ->
                view?.dialPhone(phoneNumber)
            !chatRoom.hasActiveSession ->
                chatRoom.sendConfiguration()
        }
    }

    fun sendFreeText(freeText: String) {
        // Blank input, meaning empty or whitespace only, is dropped; other text is trimmed before
        // sending, so "  hi " becomes "hi".
        if (freeText.isBlank()) return
        val message = ChatMessage(
            user = chatRoom.chatRoomConfiguration.user,
            interlocutorId = chatRoom.chatRoomConfiguration.interlocutor.id,
            monitoringMessageShown = chatRoom.chatRoomConfiguration.showMonitoringMessage == true,
            text = freeText.trim()
        )
        // When sending completes, the same status request as for suggested messages is made.
        sendMessage.sendMessageAndMarkRead(message) { trackFreeTextSent(message) }
    }

    private fun trackFreeTextSent(message: ChatMessage) {
        sendMessageSentEvent.requestChatStatus(message)
    }

    fun sendSuggestedMessage(suggestedMessage: MessageSuggestion) {
        // The suggestion itself is the payload. Unlike free text, monitoringMessageShown is not
        // set here and keeps ChatMessage's default.
        val message = ChatMessage(
            user = chatRoom.chatRoomConfiguration.user,
            interlocutorId = chatRoom.chatRoomConfiguration.interlocutor.id,
            suggestedMessage = suggestedMessage
        )
        sendMessage.sendMessageAndMarkRead(message) { trackMessageSent(message) }
    }
}
