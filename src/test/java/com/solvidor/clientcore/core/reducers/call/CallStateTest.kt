/*
 * These tests feed the call reducer one action at a time and read the result back from its state.
 * Every helper works on call "leg-1" unless given another id. JUnit creates a new test-class
 * instance for each test method, so each test starts from an empty reducer. State carries from one
 * reduce call to the next only within a single test.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.MediaConnectionStateUpdate
import com.solvidor.clientcore.core.api.CallCleanup
import com.solvidor.clientcore.core.api.CallCreate
import com.solvidor.clientcore.core.api.CallMemberMediaTimeout
import com.solvidor.clientcore.core.api.CallReconnect
import com.solvidor.clientcore.core.api.CallReconnectFailure
import com.solvidor.clientcore.core.api.CallReconnectSuccess
import com.solvidor.clientcore.core.api.MemberJoinInfo
import com.solvidor.clientcore.core.conversation.AppChannelEndpoint
import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.utils.StateTransition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 21 (in-app VoIP call): the rules by which the client core's call reducer keeps each call: the leg a new call
 * starts in, the connectivity that media updates and retries give, the lock that a failed reconnection sets, when a
 * media timeout fails the call, how a reconnection builds or flags a call, and what a cleanup drops.
 */
class CallStateTest {

    /**
     * The constructor argument is passed as null in every test here.
     */
    private val reducer = CallReducer(null)

    /**
     * The body is wrapped in an Action and reduced against the reducer's current state. The !!
     * makes a null result fail the test at once. The returned state is otherwise ignored, and
     * assertions read reducer.state instead.
     */
    private fun reduce(body: Actionable) = reducer.reduce(Action(body), reducer.state)!!

    /**
     * getValue throws when no call has this id, so a call that is missing or already dropped fails
     * the test at the lookup.
     */
    private fun call(id: String = "leg-1") = reducer.state.calls.getValue(id)

    /**
     * Creates call "leg-1" from endpoint "driver" with the given direction and optional join info;
     * the fourth argument is always null here.
     */
    private fun created(direction: CallDirection = CallDirection.inbound, join: MemberJoinInfo? = null) =
        reduce(CallCreate("leg-1", AppChannelEndpoint("driver"), direction, null, join))

    @Test
    fun anInboundCallStartsItsLegAndIndexesItsConversation() {
        created(join = MemberJoinInfo("conv-1", "member-1"))

        // With join info, an inbound call is resolved straight to Started, its member is Joined
        // with the same ids, and its conversation id maps back to the call.
        assertEquals(StateTransition.Resolved<LegState>(LegState.Started("leg-1")), call().legState)
        assertEquals(CoreMemberState.Joined("conv-1", "member-1"), call().memberState.value)
        assertEquals(mapOf("conv-1" to "leg-1"), reducer.state.conversationIdToCallId)
    }

    @Test
    fun anOutboundCallIsPrewarmedWithNoMember() {
        created(CallDirection.outbound)

        // Without join info, the conversation index stays empty.
        assertEquals(LegState.Prewarm("leg-1"), call().legState.value)
        assertEquals(CoreMemberState.None, call().memberState.value)
        assertTrue(reducer.state.conversationIdToCallId.isEmpty())
    }

    @Test
    fun mediaUpdatesDriveConnectivityAndRetriesCountOnlyWhileReconnecting() {
        created()
        // A retry that arrives before any disconnection is ignored, so the state stays New rather
        // than starting a count.
        reduce(CallReconnectionRetry("leg-1"))
        assertEquals(CallConnectivityState.New, call().callConnectivityState)

        reduce(MediaConnectionStateUpdate("leg-1", MediaConnectionState.Connected))
        assertEquals(CallConnectivityState.Connected, call().callConnectivityState)
        reduce(MediaConnectionStateUpdate("leg-1", MediaConnectionState.Disconnected))
        // Disconnected starts the count at zero; each retry then adds one, so two retries give 0 →
        // 1 → 2.
        assertEquals(CallConnectivityState.Reconnecting(0), call().callConnectivityState)
        reduce(CallReconnectionRetry("leg-1"))
        reduce(CallReconnectionRetry("leg-1"))
        assertEquals(CallConnectivityState.Reconnecting(2), call().callConnectivityState)
        // A state that is neither connected nor disconnected keeps the connectivity.
        reduce(MediaConnectionStateUpdate("leg-1", MediaConnectionState.Connecting))
        assertEquals(CallConnectivityState.Reconnecting(2), call().callConnectivityState)
    }

    @Test
    fun aFailedReconnectionDisconnectsForGood() {
        created()
        // The reconnect marks the call, and the failure then locks its connectivity.
        reduce(CallReconnect("leg-1", "driver", "conv-1"))
        reduce(CallReconnectFailure("leg-1"))

        reduce(MediaConnectionStateUpdate("leg-1", MediaConnectionState.Connected))
        // Once locked, a Connected update no longer restores connectivity, although the media
        // state is still recorded. The failure also clears the reconnect flag.
        assertEquals(CallConnectivityState.Disconnected, call().callConnectivityState)
        assertEquals(MediaConnectionState.Connected, call().mediaState)
        assertFalse(call().isReconnect)
    }

    @Test
    fun aMediaTimeoutFailsMediaThatNeverStartedOrAMemberNotJoined() {
        created()
        // Created without join info, the member is not joined and media never started, so the
        // timeout fails the media.
        reduce(CallMemberMediaTimeout("leg-1"))
        assertEquals(MediaConnectionState.Failed, call().mediaState)

        reduce(MediaConnectionStateUpdate("leg-1", MediaConnectionState.Connecting))
        reduce(CallMemberMediaTimeout("leg-1"))
        assertEquals(MediaConnectionState.Failed, call().mediaState)

        reduce(MediaConnectionStateUpdate("leg-1", MediaConnectionState.Closed))
        reduce(CallMemberMediaTimeout("leg-1"))
        // Once media is Closed, a timeout leaves it Closed.
        assertEquals(MediaConnectionState.Closed, call().mediaState)
    }

    @Test
    fun aMediaTimeoutKeepsTheMediaOfAJoinedMember() {
        created(join = MemberJoinInfo("conv-1", "member-1"))
        reduce(MediaConnectionStateUpdate("leg-1", MediaConnectionState.Connecting))

        // Because the member joined at creation, the timeout keeps the Connecting media.
        reduce(CallMemberMediaTimeout("leg-1"))

        assertEquals(MediaConnectionState.Connecting, call().mediaState)
    }

    @Test
    fun aReconnectionOfAnUnknownCallBuildsAJoinedCall() {
        // No call "call-9" exists yet, so the reconnect builds one: the member id becomes the from
        // endpoint, the member is Joined, and the conversation is indexed.
        reduce(CallReconnect("call-9", "member-3", "conv-9"))

        val rebuilt = call("call-9")
        assertTrue(rebuilt.isReconnect)
        assertEquals(AppChannelEndpoint("member-3"), rebuilt.from)
        assertEquals(CoreMemberState.Joined("conv-9", "member-3"), rebuilt.memberState.value)
        assertEquals("call-9", reducer.state.conversationIdToCallId["conv-9"])

        // Success clears the reconnect flag and leaves the rebuilt call in place.
        reduce(CallReconnectSuccess("call-9"))
        assertFalse(call("call-9").isReconnect)
    }

    @Test
    fun aReconnectionOfAKnownCallOnlyFlagsIt() {
        created(join = MemberJoinInfo("conv-1", "member-1"))

        // For a call that already exists, the other member and conversation in the action are
        // ignored, and "conv-2" never enters the index.
        reduce(CallReconnect("leg-1", "someone-else", "conv-2"))

        assertTrue(call().isReconnect)
        assertEquals(CoreMemberState.Joined("conv-1", "member-1"), call().memberState.value)
        assertNull(reducer.state.conversationIdToCallId["conv-2"])
    }

    @Test
    fun aCleanupDropsTheCallAndEveryConversationPointingAtIt() {
        created(join = MemberJoinInfo("conv-1", "member-1"))
        reduce(CallReconnect("other", "member-2", "conv-3"))
        // This writes into the index directly, so "leg-1" gets a second conversation that no
        // action produced.
        reducer.state.conversationIdToCallId["conv-2"] = "leg-1"

        // Cleanup removes both "conv-1" and "conv-2", because both point at "leg-1", while the
        // call "other" and its "conv-3" entry survive.
        reduce(CallCleanup("leg-1"))

        assertEquals(setOf("other"), reducer.state.calls.keys)
        assertEquals(mapOf("conv-3" to "other"), reducer.state.conversationIdToCallId)
    }
}
