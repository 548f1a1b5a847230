/*
 * Turns remote-event state in the store into EventListener callbacks. onEvent subscribes to
 * RemoteEventReducer. On each state change the subscription looks at the buffer named by
 * lastModified and uses that buffer's counter and head to decide whether its head is new. A new
 * head goes to invokeEventListener, which switches on the event's concrete type and calls the
 * matching listener method. Each mute or earmuff on/off pair becomes one callback with a Boolean
 * flag.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.AudioDTMFEvent
import com.solvidor.clientcore.core.actions.AudioEarmuffOffEvent
import com.solvidor.clientcore.core.actions.AudioEarmuffOnEvent
import com.solvidor.clientcore.core.actions.AudioMuteOffEvent
import com.solvidor.clientcore.core.actions.AudioMuteOnEvent
import com.solvidor.clientcore.core.actions.AudioSayEvent
import com.solvidor.clientcore.core.actions.LegStatusUpdateEvent
import com.solvidor.clientcore.core.actions.RTCHangupEvent
import com.solvidor.clientcore.core.actions.RTCTransferEvent
import com.solvidor.clientcore.core.actions.SocketConversationEvent
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription

internal class EventAPIImpl(val store: Store) : EventAPI {
    /**
     * Null events, and event types with no branch here, are dropped without calling the listener.
     */
    private fun invokeEventListener(event: SocketEvent?, listener: EventListener) {
        event?.let {
            when (it) {
                is SocketConversationEvent -> listener.onConversationEvent(it.toConversationEvent())
                is AudioSayEvent -> listener.onAudioSay()
                is LegStatusUpdateEvent -> {
                    // A leg status update with no sender user id is dropped rather than reported.
                    if (it._embedded?.from_user?.id != null) {
                        listener.onLegStatusUpdate(
                            it.cid,
                            it.body.leg_id,
                            it._embedded.from_user.id,
                            it.body.status
                        )
                    }
                }

                is AudioMuteOnEvent -> listener.onAudioMuteUpdate(it.cid, it.body.rtc_id, true)
                is AudioMuteOffEvent -> listener.onAudioMuteUpdate(it.cid, it.body.rtc_id, false)
                is AudioEarmuffOnEvent -> listener.onAudioEarmuffUpdate(it.cid, it.body.rtc_id, true)
                is AudioEarmuffOffEvent -> listener.onAudioEarmuffUpdate(it.cid, it.body.rtc_id, false)
                is AudioDTMFEvent -> listener.onAudioDTMFUpdate(it.cid, it.body.channel.id, it.body.digit)
                is RTCHangupEvent -> listener.onRTCHangup(it.cid, it.body.channel.id, it.body)
                is RTCTransferEvent -> {
                    // A transfer with no channel id is dropped.
                    it.body.channel.id?.let { id ->
                        listener.onRTCTransfer(it.cid, id)
                    }
                }
            }
        }
    }

    override fun onEvent(listener: EventListener) {
        store.subscribe(RemoteEventReducer::class) {
            // Both maps are keyed by buffer name and are captured by the StoredSubscription
            // lambda, so they persist between its runs.
            val eventCounters = mutableMapOf<String, Int>()
            val deliveredHeads = mutableMapOf<String, SocketEvent?>()

            StoredSubscription {
                // Only the buffer named by lastModified is read, so one state change delivers at
                // most one event, that buffer's localHead. A head already delivered is not
                // delivered again; an event without an id never moves the counter, so it counts as
                // new when it is not the head last delivered.
                store.getState(RemoteEventReducer::class).let { state ->
                    state.lastModified?.let {
                        state.buffers[it]?.let { buffer ->
                            val head = buffer.localHead
                            // A buffer seen for the first time has no stored counter, so its head
                            // is delivered whatever localCounter is; for example, 0 compared with
                            // null counts as changed.
                            if (eventCounters[it] != buffer.localCounter ||
                                (head?.id == null && head !== deliveredHeads[it])) {
                                invokeEventListener(head, listener)
                                // Both values are recorded only after the listener returns, so if
                                // it throws they stay as they were.
                                eventCounters[it] = buffer.localCounter
                                deliveredHeads[it] = head
                            }
                        }
                    }
                }
            }
        }
    }

}
