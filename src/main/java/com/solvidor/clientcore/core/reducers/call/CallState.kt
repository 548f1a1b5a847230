/*
 * Keeps client-side call records keyed by call id, plus a reverse index from conversation id to
 * call id, and updates both in place as session, member, RTC, media and reconnection events
 * arrive. Each update overload takes one event and the target id, changes the matching Call's leg,
 * member, media or connectivity state through modify or new, and returns the same CallState.
 * currentUserId, set by the session success event, decides which member events belong to the local
 * user, so that event must arrive before those updates can index conversations. Cleanup removes a
 * call together with every conversation mapped to it.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.AppKnocking
import com.solvidor.clientcore.core.actions.AppKnockingRequest
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.DeletedKnocker
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.LegStatusUpdateEvent
import com.solvidor.clientcore.core.actions.MediaAnswer
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.actions.MediaDisable
import com.solvidor.clientcore.core.actions.MediaOffer
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeft
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.MemberMediaEvent
import com.solvidor.clientcore.core.actions.RTCAnswerEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.RTCReconnect
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallConversationUpdate
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallKnockingRequestFailure
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.CallReconnectSuccess
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.conversation.MediaDescription
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.IResourceMapReducer
import com.solvidor.clientcore.core.reducers.modify
import com.solvidor.clientcore.core.reducers.new
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.toFailed
import com.solvidor.clientcore.utils.toPending
import com.solvidor.clientcore.utils.toResolved

/**
 * Updates mutate these maps and return this, so a data-class copy shares the same maps; equality
 * compares calls, conversationIdToCallId and currentUserId but not lastModified, which is declared
 * in the body.
 */
internal data class CallState(
    val calls: MutableMap<String, Call> = mutableMapOf(),
    val conversationIdToCallId: MutableMap<String, String> = mutableMapOf(),
    var currentUserId: String? = null
) : IResourceMapReducer<Call> {
    /**
     * Read-only view of calls, exposed through the reducer interface.
     */
    override val items: Map<String, Call>
        get() = calls
    override var lastModified: String? = null

    /**
     * Records the local user id that later member events are compared against, and clears
     * lastModified.
     */
    fun update(event: SessionSuccessEvent): CallState {
        currentUserId = event.body.user_id
        lastModified = null
        return this
    }

    /**
     * Marks a leave only for the local user, and only when the current member state carries a
     * conversation id equal to the event's cid; a leave for another user or another conversation
     * changes nothing.
     */
    fun update(action: MemberLeftEvent, id: String) = modify(id) {
        if (action.body.user.id == currentUserId && memberState.value is CoreMemberStateWithCid) {
            if ((memberState.value as CoreMemberStateWithCid).cid == action.cid) {
                memberState = memberState.toResolved(
                    CoreMemberState.Left(action.cid, action.body.member_id, "", action.body.reason?.code)
                )
            }
        }
    }

    /**
     * Inbound calls start at Started and outbound calls at Prewarm, both using legId, while the
     * map key is id; when join info is present the member is Joined at once and its conversation
     * is indexed under id.
     */
    fun update(action: CallCreate, id: String) = new(id) {
        Call(from = action.from, customData = action.context, id = action.legId)
            .apply {
                legState = when (action.direction) {
                    CallDirection.`inbound` -> legState.toResolved(LegState.Started(action.legId))
                    CallDirection.`outbound` -> legState.toResolved(LegState.Prewarm(action.legId))
                }
                action.memberJoinInfo?.let { join ->
                    memberState = this.memberState.toResolved(
                        CoreMemberState.Joined(join.conversationId, join.memberId)
                    )
                    // The labelled receiver reaches the state's index from inside the Call's apply
                    // block.
                    this@CallState.conversationIdToCallId[join.conversationId] = id
                }
            }
    }

    fun update(action: CallCleanup, callId: String): CallState {
        // filterValues builds a separate map, so removing from the original inside forEach does
        // not change the collection being iterated; for example, {c1:A, c2:A, c3:B} cleaned up for
        // A leaves {c3:B}.
        conversationIdToCallId.filterValues { it == callId }.forEach { (conversationId, _) ->
            conversationIdToCallId.remove(conversationId)
        }
        calls.remove(callId)
        return this
    }

    /**
     * Renames only when the member state has a conversation id, and edits that state object in
     * place instead of creating a new transition.
     */
    fun update(action: CallConversationUpdate, id: String): CallState {
        modify(id) {
            when (memberState.value) {
                is CoreMemberStateWithCid -> {
                    (memberState.value as CoreMemberStateWithCid).conversationName = action.name
                }

                else -> {}
            }
        }
        return this
    }

    /**
     * The join stays pending under requestId, but the conversation is indexed before the join is
     * confirmed.
     */
    fun update(action: MemberJoinRequest, callId: String, requestId: String): CallState {
        modify(callId) {
            memberState =
                memberState.toPending(CoreMemberState.Joined(action.cid, action.mid), requestId)
            conversationIdToCallId[action.cid] = callId
        }
        return this
    }

    /**
     * A transfer without a from id is ignored; otherwise the member becomes Joined outright, the
     * old conversation's mapping is dropped and the new cid is mapped to this call.
     */
    fun update(event: RTCTransferEvent, callId: String): CallState {
        event.from?.let { newMemberId ->
            modify(callId) {
                memberState =
                    StateTransition.Resolved(CoreMemberState.Joined(event.cid, newMemberId))
                conversationIdToCallId.remove(event.body.transferred_from)
                conversationIdToCallId[event.cid] = callId
            }
        }
        return this
    }

    /**
     * Closed media is left alone and New media fails; any other media state fails only when the
     * member is not Joined, so Connected media with a Joined member stays Connected.
     */
    fun update(event: CallMemberMediaTimeout, id: String) = modify(id) {
        if (mediaState == MediaConnectionState.Closed) {
            return@modify
        }

        if (mediaState == MediaConnectionState.New) {
            mediaState = MediaConnectionState.Failed
            return@modify
        }

        if (memberState.value !is CoreMemberState.Joined) {
            mediaState = MediaConnectionState.Failed
            return@modify
        }
    }

    /**
     * Marks the member transition failed with the request's exception.
     */
    fun update(event: CallKnockingRequestFailure, id: String) = modify(id) {
        memberState = memberState.toFailed(event.exception)
    }

    /**
     * Only indexes the conversation for the local user; the Call itself is not touched.
     */
    fun update(event: MemberMediaEvent, id: String): CallState {
        if (event.from == currentUserId) {
            conversationIdToCallId[event.cid] = id
        }
        return this
    }

    /**
     * Indexing is limited to the local user, but the member state becomes Joined for any user's
     * join event, replacing whatever transition was pending.
     */
    fun update(event: MemberJoinedEvent, id: String): CallState {
        if (event.body.user.id == currentUserId) {
            conversationIdToCallId[event.cid] = id
        }
        modify(id) {
            memberState =
                StateTransition.Resolved(CoreMemberState.Joined(event.cid, event.body.member_id))
        }
        return this
    }

    /**
     * Like the media event, an invite only indexes the local user's conversation.
     */
    fun update(event: MemberInvitedEvent, id: String): CallState {
        if (event.body.user.id == currentUserId) {
            conversationIdToCallId[event.cid] = id
        }
        return this
    }

    /**
     * A placeholder knock id is stored until the AppKnocking response supplies the real one.
     */
    fun update(action: AppKnockingRequest, id: String, requestId: String) = modify(id) {
        memberState =
            memberState.toPending(CoreMemberState.Knocking("placeholder"), requestId)
    }

    /**
     * Resolves the knock only while the member is still Knocking; if the state has moved on, the
     * response is dropped.
     */
    fun update(response: AppKnocking, id: String): CallState = modify(id) {
        when (memberState.value) {
            is CoreMemberState.Knocking -> {
                memberState = memberState.toResolved(CoreMemberState.Knocking(response.id))
            }

            else -> {}
        }
    }

    fun update(response: DeletedKnocker, id: String) = modify(id) {
        throw NotImplementedError()
    }

    /**
     * A reconnect resolves the leg as Started under the id carried by the response.
     */
    fun update(response: RTCReconnect, callId: String) = modify(callId) {
        legState = legState.toResolved(LegState.Started(response.id))
    }

    /**
     * The kick stays pending as Left under requestId until MemberLeft resolves it.
     */
    fun update(action: MemberKickRequest, id: String, requestId: String) = modify(id) {
        memberState =
            (memberState.toPending(CoreMemberState.Left(action.cid, action.mid), requestId))
    }

    fun update(action: MemberLeft, id: String) = modify(id) {
        memberState = memberState.toResolved(CoreMemberState.Left(action.cid, action.mid))
    }

    fun update(action: LegStatusUpdateEvent, id: String, status: String) = modify(id) {
        throw NotImplementedError()
    }

    /**
     * Hangup replaces the leg state outright and sets Disconnected, which later media updates
     * cannot override.
     */
    fun update(action: RTCHangupEvent, callId: String) = modify(callId) {
        legState = StateTransition.Resolved(LegState.Completed(callId, action.body.reason))
        callConnectivityState = CallConnectivityState.Disconnected
    }

    /**
     * Any reported error fails the member transition, keeping its previous value.
     */
    fun update(action: ErrorReport, callId: String) = modify(callId) {

        memberState = memberState.toFailed(action.error)
    }

    fun update(offer: MediaOffer, callId: String):CallState = modify(callId) {
        // The local SDP offer is stored; the remote description is filled later by the RTC answer
        // event.
        localMedia = localMedia.copy(localDescription = MediaDescription.Offer(offer.sdp))
    }

    fun update(offer: MediaAnswer, callId: String): CallState = modify(callId) {
        localMedia = localMedia.copy(MediaDescription.Answer(offer.sdp))
    }

    fun update(action: MediaDisable, id: String) = modify(id) {
        // Keep both descriptions and clear the flag
        localMedia = localMedia.run { copy(component1(), component2(), false) }
    }

    /**
     * The remote side's SDP answer from the event body becomes the remote description.
     */
    fun update(action: RTCAnswerEvent, id: String) = modify(id) {
        localMedia = localMedia.copy(
            remoteDescription = MediaDescription.Answer(action.body.answer)
        )

    }

    /**
     * The media state is always recorded, but connectivity follows it only while not Disconnected:
     * Connected gives Connected, Disconnected gives a fresh Reconnecting, and any other media
     * state keeps the previous connectivity.
     */
    fun update(action: MediaConnectionStateUpdate, id: String) = modify(id) {
        mediaState = action.state
        if (callConnectivityState !is CallConnectivityState.Disconnected) {
            callConnectivityState = when (mediaState) {
                MediaConnectionState.Connected -> CallConnectivityState.Connected
                MediaConnectionState.Disconnected -> CallConnectivityState.Reconnecting()
                else -> callConnectivityState
            }
        }
    }

    /**
     * An unknown call is created as a reconnect, Joined in the given conversation with action.from
     * as both endpoint and member id, and indexed; a known call is only flagged as reconnecting.
     */
    fun update(action: CallReconnect, id: String): CallState {
        return if (calls[id] == null) {
            new(id) {
                val from = AppChannelEndpoint(action.from)
                Call(
                    isReconnect = true,
                    from = from, customData = null,
                    id = id,
                    memberState = StateTransition.Resolved(
                        CoreMemberState.Joined(
                            cid = action.conversationId,
                            mid = action.from
                        )
                    )
                ).apply {
                    this@CallState.conversationIdToCallId[action.conversationId] = id
                }
            }
        } else {
            modify(id) {
                isReconnect = true
            }
        }
    }

    /**
     * Counts retries only while Reconnecting, so Reconnecting(2) becomes Reconnecting(3); any
     * other connectivity state ignores the retry.
     */
    fun update(action: CallReconnectionRetry, id: String) = modify(id) {
        when (val connectionState = callConnectivityState) {
            is CallConnectivityState.Reconnecting -> {
                callConnectivityState =
                    CallConnectivityState.Reconnecting(connectionState.retryCount.inc())
            }

            else -> {}
        }
    }

    /**
     * Success only clears the flag; connectivity is left for media updates to restore.
     */
    fun update(action: CallReconnectSuccess, id: String) = modify(id) {
        isReconnect = false
    }

    /**
     * Failure forces Disconnected, which stops later media updates from changing connectivity.
     */
    fun update(action: CallReconnectFailure, id: String) = modify(id) {
        isReconnect = false
        callConnectivityState = CallConnectivityState.Disconnected
    }

    override fun toString(): String {
        // Each call entry ends with a newline so that calls print on separate lines.
        return "CallState(currentUserId=$currentUserId,lastModified=$lastModified,conversationIdToCallId=$conversationIdToCallId,\ncallInfo:${calls.map { "${it.key}:${it.value}\n" }})"
    }
}
