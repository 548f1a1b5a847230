/*
 * Implements the chat API on top of a redux-style Store. Each public call wraps a request body in
 * an Action, and that Action's ActionMeta callback receives the resulting payload. The code turns
 * that payload into the caller's callback, either as a model value or, for any payload of an
 * unexpected type, through invokeCallbackWithError. Calls that post or remove events first
 * dispatch GetMyMemberRequest to learn the caller's own member id in the conversation, then
 * dispatch the real request from inside that callback, so the second dispatch can only follow the
 * first. The constructor subscribes to EventAPI, forwards each conversation event to chatListener,
 * and answers each incoming MessageEvent with a MESSAGE_DELIVERED event from the user's own
 * member. Argument errors from building request bodies or parsing JSON are caught as
 * kotlin.IllegalArgumentException and reported through the callback instead of being thrown.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSConversationEventJsonBody
import com.solvidor.clientcore.core.actions.CSConversationEventType
import com.solvidor.clientcore.core.actions.CSMessageEvent
import com.solvidor.clientcore.core.actions.ConversationCreate
import com.solvidor.clientcore.core.actions.ConversationDelete
import com.solvidor.clientcore.core.actions.ConversationDeleteRequest
import com.solvidor.clientcore.core.actions.ConversationInvite
import com.solvidor.clientcore.core.actions.ConversationInviteRequest
import com.solvidor.clientcore.core.actions.ConversationJoin
import com.solvidor.clientcore.core.actions.ConversationJoinRequest
import com.solvidor.clientcore.core.actions.CreateConversationRequest
import com.solvidor.clientcore.core.actions.DeleteConversationEvent
import com.solvidor.clientcore.core.actions.DeleteConversationEventRequest
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationEvents
import com.solvidor.clientcore.core.actions.GetConversationEventsRequest
import com.solvidor.clientcore.core.actions.GetConversationMemberRequest
import com.solvidor.clientcore.core.actions.GetConversationMembers
import com.solvidor.clientcore.core.actions.GetConversationMembersRequest
import com.solvidor.clientcore.core.actions.GetMember
import com.solvidor.clientcore.core.actions.GetMyMemberRequest
import com.solvidor.clientcore.core.actions.GetUserConversations
import com.solvidor.clientcore.core.actions.GetUserConversationsRequest
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeft
import com.solvidor.clientcore.core.actions.PostConversationEvent
import com.solvidor.clientcore.core.actions.PostConversationEventRequest
import com.solvidor.clientcore.core.actions.PostConversationEventRequestBody
import com.solvidor.clientcore.core.actions.UpdateConversationRequest
import com.solvidor.clientcore.core.actions.UpdateEventStateRequestBody
import com.solvidor.clientcore.core.actions.UrlObject
import com.solvidor.clientcore.core.api.errors.IllegalArgumentException
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.ConversationEvent
import com.solvidor.clientcore.core.api.models.ConversationsPage
import com.solvidor.clientcore.core.api.models.CreateConversationParameters
import com.solvidor.clientcore.core.api.models.EventsPage
import com.solvidor.clientcore.core.api.models.GetConversationEventsParameters
import com.solvidor.clientcore.core.api.models.GetConversationMembersParameters
import com.solvidor.clientcore.core.api.models.GetConversationsParameters
import com.solvidor.clientcore.core.api.models.Member
import com.solvidor.clientcore.core.api.models.MembersPage
import com.solvidor.clientcore.core.api.models.MessageEvent
import com.solvidor.clientcore.core.api.models.MessageLocationEvent
import com.solvidor.clientcore.core.api.models.MessageTemplateEvent
import com.solvidor.clientcore.core.api.models.UpdateConversationParameters
import com.solvidor.clientcore.core.api.models.getCursor
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.utils.getSessionUserOrError

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * The store is the single channel for every request here; events is used only in init to register
 * the listener and is not kept as a property.
 */
internal class ChatAPIImpl(val store: Store, events: EventAPI) : ChatAPI {

    /**
     * Receives each conversation event passed to the listener below; while it is null, events are
     * not forwarded, but delivery acknowledgements for messages are still sent.
     */
    override var chatListener: ChatClientListener? = null

    init {
        // The anonymous listener overrides only onConversationEvent, and everything below runs for
        // each event EventAPI hands to it.
        events.onEvent(object : EventListener {
            override fun onConversationEvent(event: ConversationEvent) {
                // The property is read at event time, so a listener assigned after construction
                // still receives later events; it is called before the acknowledgement is
                // dispatched.
                chatListener?.onConversationEvent(event)

                // Incoming messages are acknowledged as delivered from our own member
                if (event is MessageEvent) {
                    // The member lookup yields the id to post from; only a GetMember payload
                    // continues, and any other payload is ignored without report, since there is
                    // no caller callback to receive it.
                    store.dispatch(
                        Action(
                            body = GetMyMemberRequest(event.conversationId),
                            meta = ActionMeta(
                                callback = { payload ->
                                    when (payload) {
                                        is GetMember -> {
                                            // MESSAGE_DELIVERED carries the id of the received
                                            // message in UpdateEventStateRequestBody, e.g. message
                                            // event 42 in conversation c1 leads to a post to c1
                                            // from our member id whose body refers to 42.
                                            val deliveredEvent = PostConversationEventRequest(
                                                cid = event.conversationId,
                                                from = payload.id,
                                                type = CSConversationEventType.MESSAGE_DELIVERED,
                                                body = UpdateEventStateRequestBody(event.id)
                                            )
                                            // Dispatched with no callback, so the outcome of the
                                            // acknowledgement is not observed here.
                                            store.dispatch(Action(deliveredEvent))
                                        }
                                    }
                                }
                            )
                        )
                    )
                }
            }
        })
    }

    /**
     * Picks one message body by fixed precedence: text, image, video, audio, file, vCard, custom
     * JSON, location, then template. Later arguments are ignored once an earlier one is non-null,
     * so text "hi" together with imageUrl "a.png" produces only a TextBody. Returns null when
     * every argument is null, which sendMessageEvent reports as an argument error.
     */
    private fun buildMessageEventBody(
        text: String?,
        imageUrl: String?,
        videoUrl: String?,
        audioUrl: String?,
        fileUrl: String?,
        vCardUrl: String?,
        customBody: String?,
        location: MessageLocationEvent.Location?,
        template: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>?
    ): PostConversationEventRequestBody? {
        return when {
            text != null -> CSMessageEvent.TextBody(text)
            imageUrl != null -> CSMessageEvent.ImageBody(UrlObject(imageUrl))
            videoUrl != null -> CSMessageEvent.VideoBody(UrlObject(videoUrl))
            audioUrl != null -> CSMessageEvent.AudioBody(UrlObject(audioUrl))
            fileUrl != null -> CSMessageEvent.FileBody(UrlObject(fileUrl))
            vCardUrl != null -> CSMessageEvent.VCardBody(UrlObject(vCardUrl))
            // customBody must be JSON text for an object: parseToJsonElement throws a
            // SerializationException, an IllegalArgumentException subtype, for malformed text, and
            // jsonObject throws IllegalArgumentException for arrays or primitives such as "[1]".
            // Both reach the catch in sendMessageEvent.
            customBody != null -> CSMessageEvent.CustomBody(
                Json.parseToJsonElement(customBody).jsonObject
            )
            // location and template are checked last, so they are used only when every string
            // argument is null.
            location != null -> CSMessageEvent.LocationBody(location)
            template != null -> CSMessageEvent.TemplateBody(template)
            else -> null
        }
    }

    /**
     * Creates a conversation and reports its id; every parameter is optional, so a null parameters
     * object sends a request with all fields null.
     */
    override fun createConversation(
        parameters: CreateConversationParameters?,
        callback: (error: Exception?, cid: String?) -> Unit
    ) {
        // Returns without dispatching when getSessionUserOrError yields null; the returned user
        // itself is not needed in this call.
        getSessionUserOrError(store, callback) ?: return

        // The request is built before any dispatch, so an argument problem in the parameters or
        // their properties is reported synchronously through callback and nothing is sent.
        val action = try {
            CreateConversationRequest(
                name = parameters?.name,
                displayName = parameters?.displayName,
                imageUrl = parameters?.imageUrl,
                properties = parameters?.getProperties()
            )
        } catch (ex: kotlin.IllegalArgumentException) {
            // Wraps the Kotlin exception as the cause of the core.api.errors
            // IllegalArgumentException, which shares the simple name but is a different type.
            invokeCallbackWithError(IllegalArgumentException(cause = ex), callback)
            return
        }

        // Only a ConversationCreate payload counts as success; any other payload is passed to
        // invokeCallbackWithError.
        store.dispatch(
            Action(
                body = action,
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is ConversationCreate -> {
                                // cid in the callback is the id of the new conversation taken from
                                // the ConversationCreate payload.
                                callback(null, payload.id)
                            }

                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Single-step request: deleting a conversation needs only its id, not the caller's member id.
     */
    override fun deleteConversation(
        cid: String,
        callback: (error: Exception?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return

        store.dispatch(
            Action(
                body = ConversationDeleteRequest(cid),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is ConversationDelete -> {
                                callback(null)
                            }
                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Deleting an event takes two dispatches: first the caller's member id in cid, then
     * DeleteConversationEventRequest using it as mid. A failure in either step ends in callback
     * with an error, and the delete is never sent after a failed lookup.
     */
    override fun deleteEvent(
        id: Int,
        cid: String,
        callback: (error: Exception?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return

        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetMember -> {
                                // payload here is the GetMember result; its id is read before the
                                // inner lambda declares its own payload, which shadows this one.
                                val action = DeleteConversationEventRequest(
                                    eventId = id,
                                    cid = cid,
                                    mid = payload.id
                                )

                                // The inner callback succeeds only on DeleteConversationEvent and
                                // reports through the same outer callback, so the caller gets one
                                // result whichever step decides it.
                                store.dispatch(
                                    Action(
                                        body = action,
                                        meta = ActionMeta(
                                            callback = { payload ->
                                                when (payload) {
                                                    is DeleteConversationEvent -> {
                                                        callback(null)
                                                    }
                                                    else -> invokeCallbackWithError(payload, callback)
                                                }
                                            }
                                        )
                                    )
                                )
                            }

                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Fetches one page of events; filterGroup and filterGroupVersion are required and passed
     * through unchanged, while each optional setting comes from parameters and is null when
     * parameters is null.
     */
    override fun getConversationEvents(
        cid: String,
        parameters: GetConversationEventsParameters?,
        filterGroup: String,
        filterGroupVersion: Int,
        callback: (error: Exception?, page: EventsPage?) -> Unit,
    ) {
        getSessionUserOrError(store, callback) ?: return

        // eventFilter is sent as one comma-joined string, e.g. ["message","custom"] becomes
        // "message,custom". excludeDeletedEvents inverts includeDeletedEvents with a default of
        // false, so null parameters yields true and deleted events are left out.
        store.dispatch(
            Action(
                body = GetConversationEventsRequest(
                    cid = cid,
                    order = parameters?.order,
                    pageSize = parameters?.pageSize,
                    cursor = parameters?.cursor,
                    filterGroup = filterGroup,
                    filterGroupVersion = filterGroupVersion,
                    eventType = parameters?.eventFilter?.joinToString(separator = ","),
                    excludeDeletedEvents = !(parameters?.includeDeletedEvents ?: false),
                    startId = parameters?.startId,
                ),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetConversationEvents -> {
                               // Each raw event is converted with the requested cid, and cursors
                               // are extracted from the prev and next link hrefs via getCursor; a
                               // missing link gives a null cursor for that direction.
                               callback(
                                   null,
                                   EventsPage(
                                       events = payload._embedded.events.map { it.toConversationEvent(cid) },
                                       previousCursor = payload._links.prev?.href?.let { getCursor(it) },
                                       nextCursor = payload._links.next?.href?.let { getCursor(it) },
                                   )
                               )
                            }
                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Looks up a member by id; unlike the calls that post events, mid comes from the caller rather
     * than from GetMyMemberRequest.
     */
    override fun getConversationMember(
        cid: String,
        mid: String,
        callback: (error: Exception?, member: Member?) -> Unit,
    ) {
        getSessionUserOrError(store, callback) ?: return

        store.dispatch(
            Action(
                body = GetConversationMemberRequest(cid, mid),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetMember -> {
                                // Builds Member field by field; user is null when the payload has
                                // no embedded user.
                                callback(
                                    null,
                                    Member(
                                        id = payload.id,
                                        state = payload.state,
                                        user = payload._embedded?.user?.toUser(),
                                        channel = payload.channel,
                                        timestamp = payload.timestamp,
                                    )
                                )
                            }
                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Same paging shape as getConversationEvents without filters; members are converted through
     * the Member constructor that takes a raw entry.
     */
    override fun getConversationMembers(
        cid: String,
        parameters: GetConversationMembersParameters?,
        callback: (error: Exception?, page: MembersPage?) -> Unit,
    ) {
        getSessionUserOrError(store, callback) ?: return

        store.dispatch(
            Action(
                body = GetConversationMembersRequest(
                    cid = cid,
                    order = parameters?.order,
                    pageSize = parameters?.pageSize,
                    cursor = parameters?.cursor,
                ),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetConversationMembers -> {
                                // Cursors follow the same rule as for events: derived from the
                                // link hrefs and null when that link is absent.
                                callback(
                                    null,
                                    MembersPage(
                                        members = payload._embedded.members.map { Member(it) },
                                        previousCursor = payload._links.prev?.href?.let { getCursor(it) },
                                        nextCursor = payload._links.next?.href?.let { getCursor(it) },
                                    )
                                )
                            }
                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Lists the session user's conversations; this call keeps the user object because its id
     * selects whose conversations are requested.
     */
    override fun getConversations(
        parameters: GetConversationsParameters?,
        callback: (error: Exception?, page: ConversationsPage?) -> Unit,
    ) {
        val sessionUser = getSessionUserOrError(store, callback) ?: return

        // includeCustomData and orderBy are passed as given and are null when parameters is null.
        store.dispatch(
            Action(
                body = GetUserConversationsRequest(
                    uid = sessionUser.id,
                    order = parameters?.order,
                    pageSize = parameters?.pageSize,
                    cursor = parameters?.cursor,
                    includeCustomData = parameters?.includeCustomData,
                    orderBy = parameters?.orderBy,
                ),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetUserConversations -> {
                                // Each raw entry becomes a Conversation, with cursors taken from
                                // the prev and next links as in the other page calls.
                                callback(
                                    null,
                                    ConversationsPage(
                                        conversations = payload._embedded.conversations.map { Conversation(it) },
                                        previousCursor = payload._links.prev?.href?.let { getCursor(it) },
                                        nextCursor = payload._links.next?.href?.let { getCursor(it) },
                                    )
                                )
                            }
                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Invites by username and reports the new member id from the ConversationInvite payload.
     */
    override fun inviteToConversation(
        cid: String,
        username: String,
        callback: (error: Exception?, memberId: String?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return

        store.dispatch(
            Action(
                body = ConversationInviteRequest(cid, username),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is ConversationInvite -> {
                                callback(null, payload.id)
                            }
                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Joins as the session user, sending both its id and its name; the callback receives the
     * member id from ConversationJoin.
     */
    override fun joinConversation(
        cid: String,
        callback: (error: Exception?, memberId: String?) -> Unit,
    ) {
        val sessionUser = getSessionUserOrError(store, callback) ?: return

        store.dispatch(
            Action(
                body = ConversationJoinRequest(
                    cid = cid,
                    userId = sessionUser.id,
                    username = sessionUser.name,
                ),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is ConversationJoin -> {
                                callback(null, payload.id)
                            }
                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Leaving is done by kicking the caller's own member: the member id comes from
     * GetMyMemberRequest, and success is signalled by a MemberLeft payload.
     */
    override fun leaveConversation(
        cid: String,
        callback: (error: Exception?) -> Unit
    ) {
        getSessionUserOrError(store, callback) ?: return

        // The first dispatch resolves the member to remove; a non-GetMember payload ends with an
        // error and no kick is sent.
        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetMember -> {
                                // payload.id is the caller's member id; the inner callback's
                                // payload parameter shadows this one from here on.
                                val action = MemberKickRequest(cid, payload.id)

                                store.dispatch(
                                    Action(
                                        body = action,
                                        meta = ActionMeta(
                                            callback = { payload ->
                                                when (payload) {
                                                    is MemberLeft -> {
                                                        callback(null)
                                                    }
                                                    else -> invokeCallbackWithError(payload, callback)
                                                }
                                            }
                                        )
                                    )
                                )
                            }

                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Posts a custom event whose body is the customData JSON object and whose type name is
     * eventType. The JSON is parsed only after the member lookup returns, so malformed data is
     * reported after that round trip and no post is made.
     */
    override fun sendCustomEvent(
        cid: String,
        eventType: String,
        customData: String,
        callback: (error: Exception?, timestamp: String?) -> Unit,
    ) {
        getSessionUserOrError(store, callback) ?: return

        // The member lookup comes first because the post must name its sender member in from.
        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetMember -> {
                                // customData must be a JSON object; text such as "[1,2]" or "not
                                // json" raises an IllegalArgumentException, which becomes the
                                // callback error.
                                val body = try {
                                    CSConversationEventJsonBody(
                                        Json.parseToJsonElement(customData).jsonObject
                                    )
                                } catch (ex: kotlin.IllegalArgumentException) {
                                    invokeCallbackWithError(IllegalArgumentException(cause = ex), callback)
                                    // Returns from the ActionMeta callback lambda only, ending
                                    // this call without dispatching the post.
                                    return@ActionMeta
                                }
                                val action = PostConversationEventRequest(
                                    cid = cid,
                                    from = payload.id,
                                    type = CSConversationEventType.CUSTOM.apply {
                                        // The caller's event name is stored on the CUSTOM type
                                        // through its jsonType property before the request is
                                        // built.
                                        jsonType = eventType
                                    },
                                    body = body
                                )

                                store.dispatch(
                                    Action(
                                        body = action,
                                        meta = ActionMeta(
                                            callback = { payload ->
                                                when (payload) {
                                                    is PostConversationEvent -> {
                                                        // Success reports the timestamp from the
                                                        // PostConversationEvent payload.
                                                        callback(null, payload.timestamp)
                                                    }
                                                    else -> invokeCallbackWithError(payload, callback)
                                                }
                                            }
                                        )
                                    )
                                )
                            }

                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Same flow as sendCustomEvent, but with the fixed EPHEMERAL type and no type name from the
     * caller.
     */
    override fun sendEphemeralEvent(
        cid: String,
        customData: String,
        callback: (error: Exception?, timestamp: String?) -> Unit,
    ) {
        getSessionUserOrError(store, callback) ?: return

        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetMember -> {
                                // Parsing rules and error reporting match sendCustomEvent:
                                // malformed or non-object JSON ends here with an argument error.
                                val body = try {
                                    CSConversationEventJsonBody(
                                        Json.parseToJsonElement(customData).jsonObject
                                    )
                                } catch (ex: kotlin.IllegalArgumentException) {
                                    invokeCallbackWithError(IllegalArgumentException(cause = ex), callback)
                                    return@ActionMeta
                                }
                                // from is the member id just resolved, so the event is attributed
                                // to the caller's membership in cid.
                                val action = PostConversationEventRequest(
                                    cid = cid,
                                    from = payload.id,
                                    type = CSConversationEventType.EPHEMERAL,
                                    body = body
                                )

                                store.dispatch(
                                    Action(
                                        body = action,
                                        meta = ActionMeta(
                                            callback = { payload ->
                                                when (payload) {
                                                    is PostConversationEvent -> {
                                                        callback(null, payload.timestamp)
                                                    }
                                                    else -> invokeCallbackWithError(payload, callback)
                                                }
                                            }
                                        )
                                    )
                                )
                            }

                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Sends one message from the caller's member. Which argument becomes the body follows the
     * precedence in buildMessageEventBody, so passing more than one kind sends only the first by
     * that order.
     */
    override fun sendMessageEvent(
        cid: String,
        text: String?,
        imageUrl: String?,
        videoUrl: String?,
        audioUrl: String?,
        fileUrl: String?,
        vCardUrl: String?,
        customBody: String?,
        location: MessageLocationEvent.Location?,
        template: Pair<MessageTemplateEvent.TemplateObject, MessageTemplateEvent.WhatsappObject>?,
        callback: (error: Exception?, timestamp: String?) -> Unit,
    ) {
        getSessionUserOrError(store, callback) ?: return

        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetMember -> {
                                // The body is built after the member lookup, so the argument
                                // errors below are reported only once that lookup has succeeded; a
                                // failed lookup reports its own error instead.
                                val body = try {
                                    buildMessageEventBody(
                                        text, imageUrl, videoUrl, audioUrl, fileUrl, vCardUrl, customBody, location, template
                                    )

                                } catch (ex: kotlin.IllegalArgumentException) {
                                    // Raised when customBody is not JSON text for an object; the
                                    // post is skipped.
                                    invokeCallbackWithError(IllegalArgumentException(cause = ex), callback)
                                    return@ActionMeta
                                }

                                // All content arguments null gives no body; this is reported as an
                                // argument error instead of posting an empty message.
                                if (body == null) {
                                    invokeCallbackWithError(IllegalArgumentException(
                                        "At least one between text, imageUrl, videoUrl, audioUrl, fileUrl, vCardUrl or customBody must be provided."
                                    ), callback)
                                    return@ActionMeta
                                }

                                // Posted as MESSAGE from the resolved member id.
                                val action = PostConversationEventRequest(
                                    cid = cid,
                                    from = payload.id,
                                    type = CSConversationEventType.MESSAGE,
                                    body = body
                                )

                                // The inner callback maps PostConversationEvent to the timestamp
                                // and anything else to an error, like the other posting calls.
                                store.dispatch(
                                    Action(
                                        body = action,
                                        meta = ActionMeta(
                                            callback = { payload ->
                                                when (payload) {
                                                    is PostConversationEvent -> {
                                                        callback(null, payload.timestamp)
                                                    }
                                                    else -> invokeCallbackWithError(payload, callback)
                                                }
                                            }
                                        )
                                    )
                                )
                            }

                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Marks message id as seen with the same two-step flow, posting MESSAGE_SEEN, just as incoming
     * messages are acknowledged with MESSAGE_DELIVERED in init.
     */
    override fun sendMessageSeenEvent(
        id: Int,
        cid: String,
        callback: (error: Exception?, timestamp: String?) -> Unit,
    ) {
        getSessionUserOrError(store, callback) ?: return

        store.dispatch(
            Action(
                body = GetMyMemberRequest(cid),
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetMember -> {
                                // UpdateEventStateRequestBody carries the id of the message being
                                // marked, not the id of a new event.
                                val action = PostConversationEventRequest(
                                    cid = cid,
                                    from = payload.id,
                                    type = CSConversationEventType.MESSAGE_SEEN,
                                    body = UpdateEventStateRequestBody(id)
                                )

                                store.dispatch(
                                    Action(
                                        body = action,
                                        meta = ActionMeta(
                                            callback = { payload ->
                                                when (payload) {
                                                    is PostConversationEvent -> {
                                                        callback(null, payload.timestamp)
                                                    }
                                                    else -> invokeCallbackWithError(payload, callback)
                                                }
                                            }
                                        )
                                    )
                                )
                            }

                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

    /**
     * Updates a conversation's name, displayName, imageUrl and properties; building the request
     * can fail before dispatch, and that failure is reported synchronously as in
     * createConversation.
     */
    override fun updateConversation(
        conversationId: String,
        parameters: UpdateConversationParameters,
        callback: (error: Exception?, conversation: Conversation?) -> Unit,
    ) {
        getSessionUserOrError(store, callback) ?: return

        val action = try {
            // Arguments are positional here, so their order must match the
            // UpdateConversationRequest constructor.
            UpdateConversationRequest(
                conversationId,
                parameters.name,
                parameters.displayName,
                parameters.imageUrl,
                parameters.properties
            )
        } catch (ex: kotlin.IllegalArgumentException) {
            invokeCallbackWithError(IllegalArgumentException(cause = ex), callback)
            return
        }

        // Success is a GetConversation payload; any other payload goes to invokeCallbackWithError.
        store.dispatch(
            Action(
                body = action,
                meta = ActionMeta(
                    callback = { payload ->
                        when (payload) {
                            is GetConversation -> {
                                // The callback receives a Conversation built from the raw
                                // GetConversation payload.
                                callback(null, Conversation(payload))
                            }

                            else -> invokeCallbackWithError(payload, callback)
                        }
                    }
                )
            )
        )
    }

}
