/*
 * Presents a driver chat and contact screen. It turns journey state into a chat room subscription,
 * routes driver-photo and profile taps into one-shot UI events, and records chat, phone and
 * voice-call analytics. UI events go through a coroutine scope into a shared flow. The chat room
 * subscription and voice listener are set up from initializeChat, and conversation, chatRoom and
 * lastDriverState are shared mutable fields read by almost every method. The expected order is
 * initializeChat (or onQuaneVanChanged), then user actions, then onChatClosed or resetChat, and
 * finally clear.
 */
package app.chat

import app.analytics.events2.AnalyticsEvent
import app.analytics.journey.JourneyAnalyticsEvent
import app.analytics.journey.JourneyAnalyticsEvent.QuaneVan as QuaneVanSource
import app.analytics.journey.JourneyEvent
import app.analytics.voicecall.ContactDriverListener
import app.analytics.voicecall.VoiceCallEvent
import app.chat4.PhoneClickInfo
import app.chat5.ChatMessage
import app.chat5.ChatStatus
import app.chatroom.ChatController
import app.chatroom.ChatRoomHermesUseCase
import app.disposal.DisposeBag
import app.disposal.addTo
import app.disposal.ignore
import app.quanevan.QuaneVan
import app.voice2.CallAction
import app.voice2.CallListener
import app.voice2.CancelReason
import app.voice2.HangupCause
import com.cydaza.rider.domain.state.Driver
import hermes.client.ChatRoom
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging3.logger
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import support.chat.SupportEvent
import support.chat.SupportEventHandler
import analytics2.AnalyticsTracker

/**
 * Implements ChatPresenter, and is also passed to contactDriverUseCase as its chat listener when a
 * room is bound. The dispatcher parameter defaults to Dispatchers.Default and only decides where
 * event emission runs.
 */
class ChatPresenter2(
    private val trackSupportEventUseCase: SupportEventHandler,
    private val subscribeOnChatRoomUseCase: ChatRoomHermesUseCase,
    private val contactDriverUseCase: ChatController,
    private val contactableDriverNavigator: ContactDriverListener,
    private val setEvdaVelClientListenerUseCase: EvdaVelListenerRegistrar,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ChatPresenter {

    /**
     * SupervisorJob keeps a failed emit from cancelling the scope, so onChatClosed can cancel
     * pending children and later emits still launch.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * With no replay and no buffer, an event emitted while nothing collects `events` is dropped,
     * and emit suspends only while collectors are present.
     */
    private val stateFlow = MutableSharedFlow<ChatEvent>()
    private val stateEvents = stateFlow

    override val events: Flow<ChatEvent>
        get() = stateEvents

    private val disposables = DisposeBag()
    /**
     * Voice-call callback handed to the EvdaVel registrar. Every callback logs its arguments and
     * tracks a VoiceCallEvent keyed by the current journeyId, or EMPTY_STRING when no conversation
     * is set. After onChatClosed, calls are therefore still tracked, but with an empty journey.
     */
    private val solvidorListener = object : CallListener {
        override fun onCallDeleted(callId: String) {
            logger.debug("SOLVIDOR CALL onRemoteAnsweredListener: callId=$callId")
            analyticsService.track(VoiceCallEvent.RemoteAnswered(conversation?.journeyId ?: EMPTY_STRING, callId))
        }

        override fun onCallEnded(callId: String) {
            logger.debug("SOLVIDOR CALL onMuteListener: callId=$callId")
            analyticsService.track(VoiceCallEvent.Mute(conversation?.journeyId ?: EMPTY_STRING, callId))
        }

        override fun onCallMuted(callId: String) {
            logger.debug("SOLVIDOR CALL onRejectedListener: callId=$callId")
            analyticsService.track(VoiceCallEvent.Rejected(conversation?.journeyId ?: EMPTY_STRING, callId))
        }

        override fun onCallRejected(callId: String, reason: String) {
            logger.debug("SOLVIDOR CALL onDisconnectedListener: callId=$callId, reason=$reason")
            analyticsService.track(
                VoiceCallEvent.Disconnected(
                    conversation?.journeyId ?: EMPTY_STRING,
                    callId,
                    reason
                )
            )
        }

        override fun onCallHeld(callId: String) {
            logger.debug("SOLVIDOR CALL onUnmuteListener: callId=$callId")
            analyticsService.track(VoiceCallEvent.Unmute(conversation?.journeyId ?: EMPTY_STRING, callId))
        }

        override fun onCallUnheld(callId: String) {
            logger.debug("SOLVIDOR CALL onUnholdListener: callId=$callId")
            analyticsService.track(VoiceCallEvent.Unhold(conversation?.journeyId ?: EMPTY_STRING, callId))
        }

        override fun onCallReconnected(callId: String) {
            logger.debug("SOLVIDOR CALL onOutgoingStartedListener: callId=$callId")
            analyticsService.track(
                VoiceCallEvent.OngoingStarted(
                    conversation?.journeyId ?: EMPTY_STRING,
                    callId
                )
            )
        }

        override fun onCallReconnecting(callId: String) {
            logger.debug("SOLVIDOR CALL onHoldListener: callId=$callId")
            analyticsService.track(VoiceCallEvent.Hold(conversation?.journeyId ?: EMPTY_STRING, callId))
        }

        override fun onSessionDestroyed(sessionId: String) {
            logger.debug("SOLVIDOR CALL onSessionCreatedListener: sessionId=$sessionId")
            analyticsService.track(VoiceCallEvent.SessionCreated(conversation?.journeyId ?: EMPTY_STRING, sessionId))
        }

        override fun onCallConnected(callId: String) {
            logger.debug("SOLVIDOR CALL onAnswerListener: callId=$callId")
            analyticsService.track(VoiceCallEvent.Answered(conversation?.journeyId ?: EMPTY_STRING, callId))
        }

        override fun onCallIncoming(callId: String, from: String, channelType: String) {
            logger.debug("SOLVIDOR CALL onInviteListener: callId=$callId, from=$from, channelType=$channelType")
            analyticsService.track(VoiceCallEvent.IncomingInvite(conversation?.journeyId ?: EMPTY_STRING, callId, from))
        }

        override fun onCallAnswered(callId: String) {
            logger.debug("SOLVIDOR CALL onReconnectedListener: callId=$callId")
            analyticsService.track(VoiceCallEvent.Reconnected(conversation?.journeyId ?: EMPTY_STRING, callId))
        }

        override fun onCallHungUp(callId: String, cause: HangupCause, isRemote: Boolean) {
            logger.debug("SOLVIDOR CALL onCallHangupListener: callId=$callId, cause=$cause, isRemote=$isRemote")
            analyticsService.track(
                VoiceCallEvent.Hangup(
                    conversation?.journeyId ?: EMPTY_STRING,
                    callId,
                    cause.name,
                    isRemote
                )
            )
        }

        // callId may be null here, unlike the other callbacks, so it falls back to EMPTY_STRING
        // before tracking.
        override fun onError(
            callId: String?,
            errorType: CallAction,
            error: Exception
        ) {
            logger.debug("SOLVIDOR CALL onErrorListener: callId=$callId, error=$error")
            analyticsService.track(
                VoiceCallEvent.Error(
                    conversation?.journeyId ?: EMPTY_STRING,
                    callId ?: EMPTY_STRING,
                    errorType.name,
                    error?.message ?: EMPTY_STRING
                )
            )
        }

        override fun onCallCancelled(callId: String, reason: CancelReason) {
            logger.debug("SOLVIDOR CALL onInviteCancelListener: callId=$callId, reason=$reason")
            analyticsService.track(
                VoiceCallEvent.IncomingInviteCancel(
                    conversation?.journeyId ?: EMPTY_STRING,
                    callId,
                    reason.name
                )
            )
        }

        override fun onCallRinging(callId: String, from: String) {
            logger.debug("SOLVIDOR CALL setVoiceCallDisplayListener: callId=$callId, from=$from")
            analyticsService.track(VoiceCallEvent.Display(conversation?.journeyId ?: EMPTY_STRING, callId, from))
        }

        override fun onCallOutgoing(callId: String, to: String, isReconnected: Boolean) {
            logger.debug("SOLVIDOR CALL onConnectionServiceNotAvailableListener: callId=$callId, to=$to, isReconnected=$isReconnected")
            analyticsService.track(
                VoiceCallEvent.ConnServiceUnavail(
                    conversation?.journeyId ?: EMPTY_STRING,
                    callId,
                    to,
                    isReconnected
                )
            )
        }
    }

    /**
     * Set by initializeChat and cleared only by onChatClosed. sendVoiceEvent drops events while
     * this is null.
     */
    private var conversation: QuaneVan? = null
    private var chatRoom: ChatRoom? = null
    /**
     * Last configuration that passed the initializeChat filter. It is compared against new
     * configurations to decide whether a new room subscription is needed.
     */
    private var lastDriverState: QuaneVanForChatConfiguration? = null
    /**
     * Guards registerVoiceListener. Nothing resets it, so the listener is added at most once per
     * presenter instance.
     */
    private var voiceListenerRegistered = false

    private fun hasChatRoom() = chatRoom != null

    /**
     * Reads the count from the bound room, giving 0 when no room is bound (for example after
     * resetChat).
     */
    val unreadMessages: Int
        get() {
            logger.debug("get unreadMessages: currentChatRoom $chatRoom /  ${chatRoom?.unreadCount}")
            return chatRoom?.unreadCount ?: 0
        }

    /**
     * Each event gets its own coroutine, so callers never suspend. Ordering between two quick
     * emits is left to the dispatcher.
     */
    private fun emitState(event: ChatEvent) {
        scope.launch {
            stateFlow.emit(event)
        }
    }

    private fun registerVoiceListener() {
        if (voiceListenerRegistered) return
        setEvdaVelClientListenerUseCase.addListener(solvidorListener)
        voiceListenerRegistered = true
    }

    /**
     * Used for a room that differs from the current one. It sets readiness, makes every unread
     * change push a fresh counter through hideChat, and registers this presenter as the chat
     * listener before storing the room.
     */
    private fun bindChatRoom(chatRoom: ChatRoom, isInterlocutorAvailable: Boolean) {
        chatRoom.ready = isInterlocutorAvailable
        chatRoom.addUnreadListener { hideChat() }
        contactDriverUseCase.registerChatListener(this)
        this.chatRoom = chatRoom

    }

    /**
     * Same room seen again: only readiness is refreshed, and no listeners are added a second time.
     */
    private fun updateChatRoom(chatRoom: ChatRoom, isInterlocutorAvailable: Boolean) {
        chatRoom.ready = isInterlocutorAvailable
        this.chatRoom = chatRoom
    }

    /**
     * Fire-and-forget. Failures are only logged, and the subscription is not added to disposables,
     * so clear does not stop it.
     */
    private fun sendAnalyticsEvent(event: SupportEvent) {
        trackSupportEventUseCase.handle(event)
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = { logger.error(it, "Error tracking Support Event") },
                onComplete = {}
            )
            .ignore()
    }

    /**
     * Records the chat id and conversation stateName on the event before tracking it. Without a
     * conversation, nothing is tracked.
     */
    private fun sendVoiceEvent(event: AnalyticsEvent, chatId: String) {
        val quaneVan = conversation
        if (quaneVan == null) {
            return
        } else {
            event.recordQuaneVan(chatId, quaneVan.stateName)
            analyticsService.track(event)
        }
    }

    /**
     * A null dropOffCount leads to the photo dialog. Otherwise the public profile opens with the
     * PHOTO entrypoint, the same branching openChat does with a caller-supplied entrypoint.
     */
    override fun updateDriver(driver: Driver, currentDriverStateSource: QuaneVanSource) {
        if (driver.dropOffCount == null) {
            handleDriverStateWithoutDropOff(driver, currentDriverStateSource)
        } else {
            handleDriverStateWithEntrypoint(
                driver,
                currentDriverStateSource,
                ChatEntrypoint.PHOTO
            )
        }
    }

    /**
     * Tracks a photo tap using ids from the stored conversation, not from the passed driver, then
     * asks the UI to show the photo dialog.
     */
    private fun handleDriverStateWithoutDropOff(
        driver: Driver,
        currentDriverStateSource: QuaneVanSource
    ) {
        val journeyId = conversation?.journeyId ?: EMPTY_STRING
        val driverId = conversation?.driver?.id ?: EMPTY_STRING
        analyticsService.track(
            JourneyAnalyticsEvent.DriverPhotoTap(
                currentDriverStateSource,
                journeyId,
                driverId
            )
        )
        emitState(ChatEvent.ShowDriverPhotoDialog(driver))
    }

    /**
     * Tracks a profile tap tagged with the entrypoint name, then emits ShowPublicDriverProfile
     * carrying the source enum's name as props.
     */
    private fun handleDriverStateWithEntrypoint(
        driver: Driver,
        currentDriverStateSource: QuaneVanSource,
        entrypoint: ChatEntrypoint
    ) {
        val journeyId = conversation?.journeyId ?: EMPTY_STRING
        val driverId = conversation?.driver?.id ?: EMPTY_STRING
        val entrypointName = entrypoint.entrypointName

        analyticsService.track(
            JourneyAnalyticsEvent.DriverViewProfileTap(
                currentDriverStateSource,
                journeyId,
                driverId,
                entrypointName
            )
        )

        val journeyIdForDropOff = conversation?.journeyId ?: EMPTY_STRING
        val props = currentDriverStateSource.name

        emitState(
            ChatEvent.ShowPublicDriverProfile(
                driver,
                journeyIdForDropOff,
                props
            )
        )
    }

    /**
     * For example, a driver with dropOffCount 5 opened from any entrypoint shows the public
     * profile, while one with null dropOffCount shows the photo dialog regardless of entrypoint.
     */
    override fun openChat(driver: Driver, currentDriverStateSource: QuaneVanSource, entrypoint: ChatEntrypoint) {
        if (driver.dropOffCount == null) {
            handleDriverStateWithoutDropOff(driver, currentDriverStateSource)
        } else {
            handleDriverStateWithEntrypoint(driver, currentDriverStateSource, entrypoint)
        }
    }

    /**
     * Tracks the contact button tap with the room's chat id and availability, then hands the
     * current conversation and room, either of which may be null, to contactDriverUseCase.
     */
    override fun dismissChat() {
        analyticsService.track(
            JourneyEvent.DriverContactButtonTapEvent(
                conversation?.journeyId ?: EMPTY_STRING,
                chatRoom?.chatId ?: EMPTY_STRING,
                chatRoom?.available ?: false
            )
        )
        contactDriverUseCase.contactDriver(conversation, chatRoom)
    }

    /**
     * Clearing both fields makes the next initializeChat pass its filter and re-subscribe. The
     * conversation itself is kept.
     */
    override fun resetChat() {
        lastDriverState = null
        chatRoom = null
    }

    /**
     * Disposes the chat room subscriptions collected by initializeChat.
     */
    override fun clear() {
        disposables.dispose()
    }

    /**
     * Tracks the tap twice, once as a voice event (skipped without a conversation) and once as a
     * support event.
     */
    override fun onPhoneClick(
        phoneClickInfo: PhoneClickInfo,
        onListened: (Boolean) -> Unit,
    ) {
        sendVoiceEvent(
            AnalyticsEvent.ChatPhoneTapEvent(
                phoneClickInfo.isInterlocutorAvailable, phoneClickInfo.isEvdaVelAvailable
            ), phoneClickInfo.chatId
        )
        sendAnalyticsEvent(
            SupportEvent.ChatPhoneTap(
                conversation?.journeyId ?: EMPTY_STRING, phoneClickInfo.isInterlocutorAvailable
            )
        )

        // An unavailable interlocutor, or an available EvdaVel, reports false through onListened.
        // Only an available interlocutor without EvdaVel opens the driver info screen, and
        // onListened is not called in that branch.
        if (!phoneClickInfo.isInterlocutorAvailable || phoneClickInfo.isEvdaVelAvailable) {
            onListened(false)
        } else {
            contactableDriverNavigator.showDriverInfo(
                conversation?.driver?.name ?: EMPTY_STRING,
                conversation?.driver?.avatarURL ?: EMPTY_STRING,
                phoneClickInfo.phoneNumber,
                conversation?.journeyId ?: EMPTY_STRING
            )
        }
    }

    /**
     * Both flags count as false when the conversation or the room configuration is missing.
     */
    override fun onChatViewed(chatId: String) {
        sendVoiceEvent(
            AnalyticsEvent.ChatViewEvent(
                conversation?.isHotHire == true,
                chatRoom?.configuration?.showMonitoringMessage == true
            ),
            chatId
        )
    }

    /**
     * The voice event and the support event use different defaults for the stop count when stops
     * is null, 2 and 0 respectively. The text falls back from the message text to the suggested
     * message text, then to EMPTY_STRING.
     */
    override fun onMessageReceived(chatId: String, message: ChatMessage, chatStatus: ChatStatus) {
        sendVoiceEvent(AnalyticsEvent.ChatMessageSentEvent(message, conversation?.serviceType?.value ?: EMPTY_STRING, conversation?.stops?.size ?: 2), chatId)
        sendAnalyticsEvent(
            SupportEvent.ChatMessageSent(
                conversation?.journeyId ?: EMPTY_STRING,
                conversation?.serviceType?.value ?: EMPTY_STRING,
                conversation?.stops?.size ?: 0,
                message.messageType.name,
                message.text ?: message.suggestedMessage?.text ?: EMPTY_STRING,
                message.isOffensive
            )
        )
    }

    override fun onChatUpdated(chatId: String, message: ChatMessage, chatStatus: ChatStatus) {
        sendVoiceEvent(AnalyticsEvent.ChatMessageReceivedEvent(message), chatId)
    }

    /**
     * Unregisters this presenter as the chat listener and drops the conversation, so later voice
     * events are skipped. The bound room and lastDriverState are kept.
     */
    override fun onChatClosed() {
        contactDriverUseCase.registerChatListener(null)
        conversation = null
        // Cancels pending emits but leaves the scope alive for later chats.
        scope.coroutineContext.cancelChildren()
    }

    override fun setMonitoringMessageShown(chatId: String, monitoringMessageShown: Boolean) {
        sendVoiceEvent(AnalyticsEvent.ChatReportedEvent(monitoringMessageShown), chatId)
    }

    /**
     * Stores the state first so analytics during setup see it, then subscribes to a chat room for
     * the derived configuration, and finally ensures the voice listener is registered.
     */
    override fun initializeChat(state: QuaneVan, onChatRoomCreated: (() -> Unit)?) {
        conversation = state
        val configuration = state.toChatConfiguration()

        Observable.just(configuration)
            // Skip re-subscribing while the configuration and driver are unchanged and a chat room is bound
            .filter {
                // For example, a first call passes because lastDriverState is null. A repeat call
                // with the same hot-hire flag and driver id while a room is bound is filtered out,
                // so create2 is not called and onChatRoomCreated never runs. A new driver id, or a
                // room cleared by resetChat, lets it through.
                when {
                    lastDriverState == null -> true
                    lastDriverState?.isHotHire != it.isHotHire -> true
                    lastDriverState?.driver?.id != it.driver?.id -> true
                    chatRoom == null -> true
                    else -> false
                }
            }
            .flatMap {
                // Recorded before create2 subscribes, so a failed subscription still counts as the
                // last state.
                lastDriverState = it
                subscribeOnChatRoomUseCase.create2(it)
            }
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { throwable ->
                    logger.error(throwable, "Error initializing chat")
                    hideChat()
                },
                onNext = { (newChatRoom, _) ->
                    if (chatRoom != newChatRoom) {
                        // A new room is bound and an unread counter is emitted at once, so the UI
                        // reflects the new room's count.
                        bindChatRoom(newChatRoom, configuration.isCallingAllowed())
                        hideChat()
                    } else {
                        // On the same room instance only readiness changes, and no counter is
                        // pushed. onChatRoomCreated runs in both branches.
                        updateChatRoom(newChatRoom, configuration.isCallingAllowed())
                    }
                    onChatRoomCreated?.invoke()
                }
            ).addTo(disposables)

        // Registered even when the filter skips re-subscribing. The flag keeps it to a single add.
        registerVoiceListener()
    }

    /**
     * An unchanged state with a bound room contacts the driver at once. Otherwise the chat is
     * initialized, and contact happens from the room callback, which does not fire if the filter
     * skips the subscription.
     */
    override fun onQuaneVanChanged(state: QuaneVan) {
        if (hasChatRoom() && state == conversation) {
            dismissChat()
        } else {
            initializeChat(state, onChatRoomCreated = { dismissChat() })
        }
    }

    /**
     * Despite its role elsewhere, this only emits the current unread count, which is 0 without a
     * room.
     */
    override fun hideChat() {
        emitState(
            ChatEvent.UpdateContactUnreadMessageCounter(unreadMessages)
        )
    }

    companion object {
        /**
         * Fallback for missing ids and text in analytics events and navigation arguments.
         */
        private const val EMPTY_STRING = ""
    }
}
