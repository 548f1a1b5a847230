/*
 * Wires the chat objects by hand. createChatService builds the event sender with a checker backed
 * by a private preferences store of seen messages. createChatRoomController wraps a room in a
 * session. createChatPresenter builds one message repository over an in-memory list and a
 * forwarder that uses the offensive-text service, and hands that repository to each loader and
 * sender the presenter takes.
 */
package chat.hermes

import android.content.Context
import app.chat.actions.ChatEventSender
import app.chat.actions.ChatRoomSession
import app.chat.actions.ChatStatusRequester
import app.chat.actions.MessageHistoryLoader
import app.chat.actions.MessageListLoader
import app.chat.actions.MessageLoader
import app.chat.actions.MessageSender
import app.chat.actions.MessageSenderWithRead
import app.chat.actions.MonitoringMessageToggler
import app.chat.actions.VoiceListenChecker
import app.chat.messages.EventBackedMessageChecker
import app.chat.messages.MessageRepository
import app.chat2.ChatMessageForwarder
import app.chat2.InMemoryMessageList
import app.chat2.SeenMessageStore
import chatroom.ChatPresenter
import chatroom.ChatView
import hermes.client.ChatRoom
import hermes.client.HermesConfiguration
import offensive.api.OffensiveService

/**
 * Builds the chat pieces a room and its screen use, from the Hermes configuration: the offensive
 * text service runs on the configured HTTP client and API URL, messages are kept in memory.
 */
object SharedChatModuleFactory {

    /**
     * This names the private preferences file that records seen messages, which persist on disk
     * unlike the in-memory message list.
     */
    private const val SEEN_MESSAGES_PREFERENCES = "hermes_seen_messages"

    fun createChatService(context: Context, configuration: HermesConfiguration): ChatEventSender? =
        ChatEventSender(
            configuration,
            EventBackedMessageChecker(
                SeenMessageStore(context.getSharedPreferences(SEEN_MESSAGES_PREFERENCES, Context.MODE_PRIVATE))
            )
        )

    fun createChatRoomController(chatRoom: ChatRoom): ChatRoomSession = ChatRoomSession(chatRoom)

    fun createChatPresenter(view: ChatView, chatRoom: ChatRoom): ChatPresenter? {
        // The offensive-text service takes its HTTP client and API URL from the room's client
        // configuration; when there is no client provider, it is given null.
        val configuration = chatRoom.clientConfiguration
        // Each call makes a new repository and in-memory list, so presenters do not share
        // messages; within one presenter, every loader and both senders share this repository.
        val repository = MessageRepository(
            InMemoryMessageList(),
            ChatMessageForwarder(OffensiveService(configuration.httpClientProvider?.getHttpClient(), configuration.apiURL))
        )
        // Arguments are positional, so their order must match the ChatPresenter constructor;
        // MessageSenderWithRead and MessageSender both get the room and the same repository.
        return ChatPresenter(
            view,
            chatRoom,
            MessageLoader(repository),
            MessageHistoryLoader(repository),
            MessageListLoader(repository),
            MessageSenderWithRead(chatRoom, repository),
            VoiceListenChecker(chatRoom),
            ChatStatusRequester(chatRoom),
            MonitoringMessageToggler(chatRoom),
            MessageSender(chatRoom, repository)
        )
    }
}
