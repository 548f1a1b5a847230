/*
 * Keeps the invite records for a call's legs, keyed by invite ID, and changes them through
 * overloaded update methods, one per session, member, media or request action. The current user ID
 * from a session success decides which socket invites, joins and leaves apply; push invites skip
 * that check. Requests store a pending member state under a request ID, so a later ErrorReport
 * with the same source UUID can mark it failed. Events, reconciliation and inactive or missing
 * conversations resolve the state instead.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.MemberInvitedEvent
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.MemberJoinedEvent
import com.solvidor.clientcore.core.actions.MemberKickRequest
import com.solvidor.clientcore.core.actions.MemberLeftEvent
import com.solvidor.clientcore.core.actions.PushMemberInvitedEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.api.InviteCleanup
import com.solvidor.clientcore.core.api.InviteReconcile
import com.solvidor.clientcore.core.api.models.ConversationState
import com.solvidor.clientcore.core.conversation.MediaDescription
import com.solvidor.clientcore.core.reducers.IResourceMapReducer
import com.solvidor.clientcore.core.reducers.modify
import com.solvidor.clientcore.core.reducers.new
import com.solvidor.clientcore.utils.StateTransition
import com.solvidor.clientcore.utils.toFailed
import com.solvidor.clientcore.utils.toPending
import com.solvidor.clientcore.utils.toResolved

/**
 * Represents the state of a conversation invitation.
 *
 * @property invites Map of invite IDs to their corresponding [Invite] objects.
 * @property currentUserId ID of the current user, set when the session is established.
 */
internal data class InviteState(
    val invites: MutableMap<String, Invite> = mutableMapOf(),
    var currentUserId: String? = null
) : IResourceMapReducer<Invite> {
    /**
     * Returns the invites map itself typed as read-only, so readers see later changes; copy()
     * shares that same map and resets lastModified, which is not a constructor property.
     */
    override val items: Map<String, Invite>
        get() = invites
    override var lastModified: String? = null

    fun update(event: SessionSuccessEvent) = apply {
        // Until this runs currentUserId is null, so the user-ID checks in the socket invite, join
        // and leave handlers compare against null.
        currentUserId = event.body.user_id
        lastModified = null
    }

    /**
     * Adds an invite only when the event has both an SDP and a channel sender, audio is enabled,
     * and the invited user is the current user; otherwise takeIf yields null, new is skipped and
     * the state is returned as is.
     */
    fun update(event: MemberInvitedEvent, id: String) = apply {
        event.body.sdp?.let { sdp ->
            event.body.channel.from?.let { from ->
                this.takeIf { event.body.media.audio_settings?.enabled == true && event.body.user.id == currentUserId }
                    ?.new(id) {
                        // Flagged as a socket invite so that a later push invite under the same ID
                        // keeps the flag.
                        Invite(
                            from,
                            id,
                            event.body.member_id,
                            event.body.conversation.conversation_id,
                            offer = MediaDescription.Offer(sdp).sdp,
                            isSocketInvite = true
                        )
                    }
            }
        }
    }

    /**
     * Same checks as the socket path except that the invited user is not compared, and the
     * conversation ID comes from the event rather than its body.
     */
    fun update(event: PushMemberInvitedEvent, id: String) = apply {
        event.body.sdp?.let { sdp ->
            event.body.channel.from?.let { from ->
                this.takeIf { event.body.media.audio_settings?.enabled == true }
                    ?.new(id) {
                        // Taken from any existing entry under this ID: a push after a socket
                        // invite stays true, and a push for an unknown ID gives false.
                        Invite(
                            from,
                            id,
                            event.body.member_id,
                            event.conversation_id,
                            offer = MediaDescription.Offer(sdp).sdp,
                            isSocketInvite = invites[id]?.isSocketInvite ?: false
                        )
                    }
            }
        }
    }

    fun update(event: MemberJoinedEvent, id: String) = apply {
        // Joins by other users yield null here, so the invite is left untouched.
        val leg = this.takeIf { event.body.user.id == currentUserId }
        leg?.modify(id) {
            memberState = memberState.toResolved(
                CoreMemberState.Joined(event.cid, event.body.member_id)
            )
        }
    }

    fun update(action: MemberJoinRequest, id: String, requestId: String) =
        modify(id) {
            // The request ID stays in the pending transition so that ErrorReport can match a
            // failure back to this join; kicks below do the same.
            memberState = memberState.toPending(
                CoreMemberState.Joined(action.cid, action.mid),
                requestId
            )
        }

    fun update(event: MemberLeftEvent, id: String) =
        modify(id) {
            // Recorded only for the current user and only while the member state value is still
            // None, so invites that hold any other value keep it.
            if (event.body.user.id == currentUserId && memberState.value == CoreMemberState.None) {
                memberState = memberState.toResolved(
                    CoreMemberState.Left(event.cid, event.body.member_id, reasonCode = event.body.reason?.code)
                )
            }
        }

    fun update(event: RTCHangupEvent, id: String) =
        modify(id) {
            hangupReceived = true
            FS_SIP_Code = event.body.reason.sip_code
        }

    fun update(action: MemberKickRequest, id: String, requestId: String) =
        modify(id) {
            memberState = memberState.toPending(
                CoreMemberState.Left(action.cid, action.mid),
                requestId
            )
        }

    fun update(action: InviteReconcile, id: String) =
        modify(id) {
            // Applied without conditions, unlike the event handlers: any earlier state is replaced
            // by a resolved Left built from the invite's own conversation and member IDs.
            hangupReceived = true
            memberState = StateTransition.Resolved(
                CoreMemberState.Left(conversationId, memberId, "")
            )
        }

    fun update(action: InviteCleanup, id: String) = apply {
        // An unknown ID leaves the map unchanged.
        invites.remove(id)
    }

    fun update(action: ErrorReport, callId: String) =
        modify(callId) {
            // Example: a MemberJoinRequest with requestId r1 leaves a pending Joined; an
            // ErrorReport whose source UUID is r1 turns it failed, while any other UUID leaves it
            // pending.
            if (
                memberState is StateTransition.Pending
                && (memberState as StateTransition.Pending<CoreMemberState>).requestId == action.src.meta.uuid
            ) {
                memberState = memberState.toFailed(action.error)
            }
            // Check if the error is from a GetConversationRequest and if the conversation was not found
            if (
                action.src.body is GetConversationRequest
                && action.error is CSError
                && action.error.code == "conversation:error:not-found"
                && memberState.value == CoreMemberState.None
            ) {
                // Closes the invite as left with a hangup, the same outcome GetConversation gives
                // for an inactive conversation.
                memberState = StateTransition.Resolved(
                    CoreMemberState.Left(conversationId, memberId, "")
                )
                hangupReceived = true
            }
        }

    /**
     * Handles the [GetConversation] action to update the status of the invites (legs) if the conversation is in 'inactive' state.
     *
     * @param action The [GetConversation] containing the conversation state.
     * @param callId Identifier of the invite to update.
     * @return The updated [InviteState] instance.
     */
    fun update(action: GetConversation, callId: String) =
        // If the conversation is inactive and we haven't left it, we leave it
        modify(callId) {
            // Invites whose member state value is anything other than None are not changed, even
            // when the conversation is inactive.
            if (action.state == ConversationState.INACTIVE && memberState.value == CoreMemberState.None) {
                memberState = StateTransition.Resolved(
                    CoreMemberState.Left(
                        conversationId,
                        memberId,
                        ""
                    )
                )
                hangupReceived = true
            }
        }
}
