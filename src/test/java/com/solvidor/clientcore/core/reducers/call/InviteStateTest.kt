/*
 * These tests drive the invite reducer with socket events decoded from JSON text, plus
 * join-request and error actions. They read reducer.state.invites, which is keyed by the channel
 * id "leg-1". Before each test, the init block reduces a session success for user_id "rider". Only
 * that user's invites and joins move an invite. Actions aimed at an invite carry its id as the
 * entityId in their ActionMeta.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.ErrorReport
import com.solvidor.clientcore.core.actions.GetConversation
import com.solvidor.clientcore.core.actions.GetConversationRequest
import com.solvidor.clientcore.core.actions.MemberJoinRequest
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.api.models.ConversationState
import com.solvidor.clientcore.core.api.models.ConversationTimestamp
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.utils.StateTransition
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 21 (in-app VoIP call): how the client core's invite reducer keeps the calls offered to the rider, from the
 * socket events as the client core decodes them: which invites it records, and how joins, leaves, a failed join
 * request and a conversation that is gone or inactive move an invite's member state.
 */
class InviteStateTest {

    /**
     * The decoder skips JSON keys the event classes do not declare instead of throwing on them.
     */
    private val decoder = Json { ignoreUnknownKeys = true }
    private val reducer = InviteReducer(null)

    /**
     * The init block runs for each new test instance, so every test starts with the session
     * already set.
     */
    init {
        reduce(event("""{"type":"session:success","body":{"id":"s-1","user_id":"rider","name":"Ana","api_key":"k"}}"""))
    }

    /**
     * This wraps the body with an optional entityId. The returned state is ignored, and the tests
     * read reducer.state.
     */
    private fun reduce(body: Actionable, entityId: String? = null) =
        reducer.reduce(Action(body, ActionMeta(entityId = entityId)), reducer.state)

    private fun event(json: String) = decoder.decodeFromString(SocketEvent.serializer(), json)

    private fun user(id: String) = """{"id":"$id","name":"$id"}"""

    /**
     * The channel id "leg-1" becomes the invite's key, "driver" its from endpoint and "v=0" its
     * offer. The audio flag decides whether the invite counts.
     */
    private fun invite(userId: String = "rider", audio: Boolean = true) = reduce(event(
        """{"type":"member:invited","id":1,"cid":"conv-1","timestamp":"t","body":{"conversation":{"conversation_id":"conv-1",
        "name":"c"},"member_id":"mem-1","user":${user(userId)},"media":{"audio_settings":{"enabled":$audio}},
        "channel":{"id":"leg-1","type":"app","from":{"type":"app","user":"driver"}},"sdp":"v=0"}}"""))

    /**
     * The extra text is inserted inside the body right after the channel, so it must begin with a
     * comma, as the reason in the leave test does.
     */
    private fun member(type: String, userId: String, extra: String = "") = reduce(event(
        """{"type":"member:$type","id":2,"cid":"conv-1","timestamp":"t","body":{"member_id":"mem-1","user":${user(userId)},
        "channel":{"id":"leg-1","type":"app"}$extra}}"""))

    private fun leg() = reducer.state.invites.getValue("leg-1")

    /**
     * A Left state must carry conversation "conv-1" and member "mem-1", and the hangup flag must
     * be set.
     */
    private fun assertLeft() {
        val left = leg().memberState.value as CoreMemberState.Left
        assertEquals(listOf("conv-1", "mem-1"), listOf(left.cid, left.mid))
        assertTrue(leg().hangupReceived)
    }

    @Test
    fun anAudioInviteToTheRiderIsRecordedWithItsOffer() {
        invite()

        val leg = leg()
        assertEquals(AppChannelEndpoint("driver"), leg.from)
        assertEquals(listOf("mem-1", "conv-1", "v=0"), listOf(leg.memberId, leg.conversationId, leg.offer))
        assertTrue(leg.isSocketInvite)
        assertEquals(StateTransition.Resolved<CoreMemberState>(CoreMemberState.None), leg.memberState)
    }

    @Test
    fun anInviteForSomeoneElseOrWithoutAudioIsNotRecorded() {
        // Neither invite is recorded: the first is for another user and the second has audio off.
        invite(userId = "other")
        invite(audio = false)

        assertTrue(reducer.state.invites.isEmpty())
    }

    @Test
    fun onlyTheRidersJoinResolvesTheInviteAndALaterLeaveKeepsIt() {
        invite()
        // A join by "other" leaves the state None. After the rider's own join, a leave keeps
        // Joined instead of ending the invite.
        member("joined", "other")
        assertEquals(CoreMemberState.None, leg().memberState.value)

        member("joined", "rider")
        assertEquals(CoreMemberState.Joined("conv-1", "mem-1"), leg().memberState.value)

        member("left", "rider")
        assertEquals(CoreMemberState.Joined("conv-1", "mem-1"), leg().memberState.value)
    }

    @Test
    fun aLeaveBeforeJoiningEndsTheInviteWithItsReason() {
        invite()

        // The code inside the reason object is copied into Left.reasonCode.
        member("left", "rider", ""","reason":{"code":"REJECTED"}""")

        assertEquals(CoreMemberState.Left("conv-1", "mem-1", reasonCode = "REJECTED"), leg().memberState.value)
    }

    @Test
    fun anErrorFailsOnlyTheJoinRequestThatMadeTheStatePending() {
        invite()
        // Request uuid "req-1" with entityId "leg-1" makes the state Pending, from None toward
        // Joined, tagged with "req-1".
        val join = Action(MemberJoinRequest("conv-1", "mem-1"), ActionMeta(uuid = "req-1", entityId = "leg-1"))
        reducer.reduce(join, reducer.state)
        val pending = StateTransition.Pending<CoreMemberState>(CoreMemberState.None, CoreMemberState.Joined("conv-1", "mem-1"), "req-1")
        assertEquals(pending, leg().memberState)

        // The error's request has uuid "req-2", which does not match the pending "req-1", so the
        // pending state is kept.
        val otherRequest = Action(MemberJoinRequest("conv-1", "mem-1"), ActionMeta(uuid = "req-2"))
        reduce(ErrorReport(IllegalStateException("late"), otherRequest), "leg-1")
        assertEquals(pending, leg().memberState)

        val error = IllegalStateException("refused")
        // The matching error gives Failed, holding the target paired with the error, the None it
        // falls back to, and "req-1".
        reduce(ErrorReport(error, join), "leg-1")
        assertEquals(StateTransition.Failed<CoreMemberState>(CoreMemberState.Joined("conv-1", "mem-1") to error,
            CoreMemberState.None, "req-1"), leg().memberState)
    }

    @Test
    fun aConversationNotFoundEndsAnInviteThatWasNeverJoined() {
        invite()

        // A not-found error on fetching the conversation of a never-joined invite ends it as Left
        // with the hangup flag set.
        reduce(ErrorReport(CSError(code = "conversation:error:not-found"), Action(GetConversationRequest("conv-1"))), "leg-1")

        assertLeft()
    }

    @Test
    fun anInactiveConversationEndsOnlyAnInviteThatWasNeverJoined() {
        invite()
        member("joined", "rider")
        val inactive = GetConversation("conv-1", "c", ConversationTimestamp(), state = ConversationState.INACTIVE)

        reduce(inactive, "leg-1")
        assertEquals(CoreMemberState.Joined("conv-1", "mem-1"), leg().memberState.value)
        assertFalse(leg().hangupReceived)

        // Clearing the mutable invite map lets a fresh, unjoined invite under the same key be
        // recorded.
        reducer.state.invites.clear()
        invite()
        reduce(inactive, "leg-1")
        assertLeft()
    }
}
