/*
 * Gives observers a stream of support chat state, backed by one shared BehaviorSubject. Calling
 * invoke checks app initialisation and the cached session token. A subscription logs in to the
 * conversation service and registers this object as a listener. Login results and conversation
 * events then push Active or Inactive states into the subject. Disposing the stream, or a failure,
 * removes the listener and logs out.
 */
package support.chat2

import app.bootstrap.AppInitState
import app.conversation.ConversationEvent2
import app.conversation.EventListener2
import io.reactivex.rxjava3.subjects.BehaviorSubject
import chatstate.ChatState
import messaging.ConversationService
import io.reactivex.rxjava3.core.Observable
import logging3.loggerOf
import supportchat.SessionProvider
import supportchat.SupportChatSessionResource

internal class SupportChatPresenter(private val sessionResource: SupportChatSessionResource) : SessionProvider, EventListener2 {

    /**
     * Shared by every stream invoke returns, so a new subscriber also receives the last state
     * pushed here.
     */
    private var stateSubject: BehaviorSubject<ChatState> = BehaviorSubject.create()

    /**
     * The token is read before the initialisation check, but it is only used once initialisation
     * has passed.
     */
    override fun invoke(): Observable<ChatState> {
        val chatToken = currentSession()?.metadata?.messagingToken
        if (!AppInitState.isInitialized()) {
            loggerOf(this).log("ZendeskMessagingApplicationBootstrap was not initialized")
            return Observable.just(
                ChatState.Inactive,
            )
        }
        // With a token, Inactive is emitted first, then the subject. A missing session or token
        // gives a single Inactive and never touches the conversation service.
        return chatToken?.let {
            watchTokenState(it).startWithItem(ChatState.Inactive)
        } ?: Observable.just(
            ChatState.Inactive,
        )
    }

    /**
     * Unread count changes become Active with the new count. An authentication failure emits
     * Inactive and tears down the listener and session. Every other event is ignored.
     */
    override fun onEvent(event: ConversationEvent2) {
        when (event) {
            is ConversationEvent2.UnreadMessageCountChanged -> stateSubject.onNext(ChatState.Active(event.currentUnreadCount))
            is ConversationEvent2.AuthenticationFailed -> emitStateAndStop(ChatState.Inactive)
            else -> Unit
        }
    }

    private fun currentSession() = sessionResource.cachedSession()

    private fun watchTokenState(chatToken: String): Observable<ChatState> {
        // hide stops subscribers from pushing into the subject. Each subscription starts its own
        // login, and each disposal unregisters and logs out.
        return stateSubject.hide()
            .doOnSubscribe { startChat(chatToken) }
            .doOnDispose { unregisterListener() }
    }

    private fun startChat(chatToken: String) {
        val conversationService = ConversationService.instance()
        conversationService.addListener(this)
        // On success, the initial Active state reads the unread count from the service after
        // login. On failure, Inactive is emitted and the listener is removed.
        conversationService.login(chatToken, {
            val unreadCount = ConversationService.instance().conversations().unreadCount()
            stateSubject.onNext(ChatState.Active(unreadCount))
        }, {
            emitStateAndStop(ChatState.Inactive)
        })
    }

    private fun unregisterListener() {
        ConversationService.instance().let { conversationService ->
            conversationService.removeListener(this)
            // Empty callbacks mean a logout result or error has no effect on the state.
            conversationService.logout({}, {})
        }
    }

    /**
     * Emits before unregistering, so current subscribers still get the final state; the subject
     * itself is never completed.
     */
    private fun emitStateAndStop(chatState: ChatState) {
        stateSubject.onNext(chatState)
        unregisterListener()
    }
}
