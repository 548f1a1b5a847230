package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.middlewares.BufferedSocketEvent
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Job 21 (in-app VoIP call): the counters by which the client core's remote-event reducer follows each conversation's
 * socket events: the local counter only moves forward, the remote counter never falls behind it, events with no
 * conversation share one buffer, and a buffered (out-of-order) event moves the remote head only when it is newer.
 */
class RemoteEventStateTest {

    private data class Event(override val id: Int?, override val cid: String?, override val body: Any? = null,
        override val type: String? = "member:media", override val from: String? = null) : SocketEvent

    private val reducer = RemoteEventReducer(null)

    private fun reduce(body: Actionable) = reducer.reduce(Action(body), reducer.state)!!

    private fun buffer(cid: String) = reducer.state.buffers.getValue(cid)

    @Test
    fun theLocalCounterOnlyMovesForwardButTheHeadAlwaysFollows() {
        reduce(Event(5, "conv-1"))
        val older = Event(3, "conv-1")
        reduce(older)

        assertEquals(5, buffer("conv-1").localCounter)
        assertEquals(5, buffer("conv-1").remoteCounter)
        assertSame(older, buffer("conv-1").localHead)
        assertEquals("conv-1", reducer.state.lastModified)
    }

    @Test
    fun anEventWithNoIdOrConversationGoesToTheDefaultBufferWithoutCounting() {
        reduce(Event(null, null))

        assertEquals(setOf("default"), reducer.state.buffers.keys)
        assertEquals(0, buffer("default").localCounter)
        assertEquals("default", reducer.state.lastModified)
    }

    @Test
    fun aBufferedEventMovesTheRemoteHeadOnlyWhenNewer() {
        val seven = Event(7, "conv-1")
        reduce(BufferedSocketEvent(seven, "conv-1", 7))
        reduce(BufferedSocketEvent(Event(6, "conv-1"), "conv-1", 6))

        assertEquals(7, buffer("conv-1").remoteCounter)
        assertSame(seven, buffer("conv-1").remoteHead)
        assertEquals(0, buffer("conv-1").localCounter)
        assertNull(buffer("conv-1").localHead)

        // The remote counter stays ahead until local events catch up with it.
        reduce(Event(6, "conv-1"))
        assertEquals(7, buffer("conv-1").remoteCounter)
        reduce(Event(9, "conv-1"))
        assertEquals(9, buffer("conv-1").remoteCounter)
    }
}
