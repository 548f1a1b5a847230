/*
 * Turns each SupplementaryAction into an AnimatedProgressPair by sending it to the handler that
 * matches its type. The result describes the outcome for the caller. The class keeps no mutable
 * fields of its own. Its stores, interactors and monitors all come in through the constructor, and
 * each handler works through them. Disconnect and Relay are resolved inline. Any action without a
 * branch is logged and answered with Ignored. saveAuthTokenTask builds a deferred step, so the
 * token is saved only when the returned lambda is run.
 */
package app.user2

import app.logging.Logger2
import app.navigation2.AnimatedProgressPair
import app.navigation2.SupplementaryAction
import app.result.Result2
import kotlinx.coroutines.coroutineScope

/**
 * Every dependency is supplied from outside. Swapping one changes the behaviour of the handlers
 * that use it, while the dispatch in process stays the same.
 */
internal class UserActionProcessor(
    private val conversationMarker: ConversationMarker,
    private val sessionStore: SessionStoreInteractor,
    private val conversationsList: ConversationsListInteractor,
    private val conversationState: ConversationStateInteractor,
    private val fileInteractor: FileInteractor,
    private val participantInteractor: ParticipantInteractor,
    private val conversationInteractor: ConversationInteractor,
    private val localDataSource: LocalDataStore,
    private val remoteDataSource: RemoteDataStore,
    private val authStore: AuthStore,
    private val callbackNotifier: CallbackNotifier,
    private val jwtParser: Jwt.JwtParser,
    private val reconnectionStateMonitor: ReconnectionStateMonitor,
    private val connectionMonitor: ConnectionMonitor,
) {

    // Routes each action to its handler; actions without a handler are logged and ignored.
    suspend fun process(action: SupplementaryAction): AnimatedProgressPair = coroutineScope {
        // Running inside coroutineScope means process returns only after every child coroutine a
        // handler starts has finished. If one child fails, the scope cancels the others and the
        // error reaches the caller. Branches are checked in order, and the first matching type
        // wins.
        when (action) {
            is SupplementaryAction.ActivityEvent -> handleActivityEvent(action)
            is SupplementaryAction.Reconnect -> reconnect()
            is SupplementaryAction.Disconnect -> {
                // The reconnection monitor is stopped before the connection is dropped. Disconnect
                // then returns the Disconnected result without calling any handler.
                reconnectionStateMonitor.stop()
                connectionMonitor.disconnect()
                AnimatedProgressPair.Disconnected
            }
            is SupplementaryAction.Relay -> AnimatedProgressPair.Relayed(action.payload)
            is SupplementaryAction.GetUser -> getUser()
            is SupplementaryAction.RefreshUser -> refreshUser()
            is SupplementaryAction.CreateUser -> createUser(action)
            is SupplementaryAction.LogoutUser -> logoutUser()
            is SupplementaryAction.UpdateLocale -> updateLocale(action)
            is SupplementaryAction.UpdatePushToken -> updatePushToken(action)
            is SupplementaryAction.GetConversation -> getConversation(action.conversationId)
            is SupplementaryAction.RefreshConversation -> refreshConversation(action.conversationId)
            is SupplementaryAction.CreateConversation -> createConversation(action)
            is SupplementaryAction.GetConversations -> getConversations(action)
            is SupplementaryAction.UpdateAuthToken -> updateAuthToken(action)
            is SupplementaryAction.SendMessage -> sendMessage(action)
            is SupplementaryAction.LoadMoreMessages -> loadMoreMessages(action)
            is SupplementaryAction.MessageReceived -> handleMessageReceived(action)
            is SupplementaryAction.ConversationAdded -> handleConversationAdded(action)
            is SupplementaryAction.ConversationRemoved -> handleConversationRemoved(action)
            is SupplementaryAction.NetworkConnectionChanged -> handleNetworkConnectionChanged(action)
            is SupplementaryAction.PrepareMessage -> prepareMessage(action)
            is SupplementaryAction.SendActivityData -> sendActivityData(action)
            is SupplementaryAction.StartTyping -> startTyping(action)
            is SupplementaryAction.StopTyping -> stopTyping(action)
            is SupplementaryAction.ProactiveReferral -> handleProactiveReferral(action)
            is SupplementaryAction.AddConversationFields -> addConversationFields(action)
            is SupplementaryAction.ConnectionStatusChanged -> handleConnectionStatusChanged(action)
            is SupplementaryAction.ForceRefresh -> forceRefresh()
            is SupplementaryAction.UpdateVisitType -> updateVisitType(action)
            is SupplementaryAction.AddConversationTags -> addConversationTags(action)
            is SupplementaryAction.FetchMessages -> fetchMessages(action)
            is SupplementaryAction.ProactiveMessageShown -> handleProactiveMessageShown(action)
            is SupplementaryAction.ClearConversationFields -> clearConversationFields(action)
            is SupplementaryAction.AddProactiveMessage -> addProactiveMessage(action)
            is SupplementaryAction.ClearConversationTags -> clearConversationTags(action)
            is SupplementaryAction.ClearStoredFields -> clearStoredFields()
            is SupplementaryAction.ClearStoredTags -> clearStoredTags()
            is SupplementaryAction.UserAccessRevoked -> handleUserAccessRevoked(action)
            is SupplementaryAction.LoginUser -> loginUser(action)
            is SupplementaryAction.SetVisitType -> setVisitType(action)
            is SupplementaryAction.CheckForPersistedUser -> checkForPersistedUser(action)
            else -> {
                // Falling into this branch is not treated as an error: the action is only logged
                // at info level and reported as Ignored.
                Logger2.i("UserActionProcessor", "$action cannot be processed.")
                AnimatedProgressPair.Ignored
            }
        }
    }

    /**
     * Calling this saves nothing yet. It returns a suspend lambda that saves action.token when
     * invoked. Whatever saveAuthToken returns is wrapped in Success and passed with false. For
     * example, if the store returns a value r, the lambda yields
     * CloseConversationEffect(Success(r), false).
     */
    private fun saveAuthTokenTask(
        action: SupplementaryAction.UpdateAuthToken
    ): suspend () -> AnimatedProgressPair = {
        val result = authStore.saveAuthToken(action.token)
        AnimatedProgressPair.CloseConversationEffect(Result2.Success(result), false)
    }
}
