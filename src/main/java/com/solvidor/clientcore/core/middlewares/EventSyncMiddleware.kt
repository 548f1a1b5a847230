/*
 * Middleware that keeps socket events in id order per cid, using counters from the
 * RemoteEventReducer state. A SocketEvent whose id skips past localCounter + 1 triggers a
 * GetEventsRequest for the gap and travels on as a BufferedSocketEvent. Fetched GetEvents results
 * above the local counter are re-dispatched as ReconciledSocketEvent, which this middleware
 * unwraps back into the plain event. If reconciliation still falls short of the remote counter,
 * the stored remoteHead is dispatched again.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.GetEvents
import com.solvidor.clientcore.core.actions.GetEventsRequest
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.core.reducers.RemoteEventState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store

fun EventSyncMiddleware(
    store: Store,
    logger: TopicLoggerAdapter
): ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<out Actionable> =
    { next: (Action<*>) -> Action<*> ->
        { action: Action<*> ->
            logger.d(action) { "" }

            when (action.body) {
                is GetEvents -> {
                    val state = store.getState(RemoteEventReducer::class) as RemoteEventState
                    val buffers = state.buffers
                    // A missing buffer gives -1, so any fetched event with id 0 or above passes;
                    // events without an id count as -1 and are dropped. With counter 3 and ids 2,
                    // 4, 5, only 4 and 5 pass.
                    val localCounter = buffers[action.body.cid]?.localCounter ?: -1
                    val remoteCounter = state.buffers[action.body.cid]?.remoteCounter
                    val remoteHead = state.buffers[action.body.cid]?.remoteHead

                    // Id of the last reconciled event that carries one, 0 if none
                    var lastEventId = 0
                    // Every kept event with a cid goes through the whole store and comes back
                    // through this middleware as a ReconciledSocketEvent; lastEventId ends as the
                    // id of the last kept event in list order.
                    action.body.events
                        .filter { event -> (event.id ?: -1) > localCounter }
                        .map { event ->
                            event.cid?.let { cid ->
                                store.dispatch(Action(ReconciledSocketEvent(event, cid)))
                            }
                            event
                        }
                        .forEach { event ->
                            event.id?.let { id -> lastEventId = id }
                        }

                    // Still behind the remote counter: replay the remote head
                    if (remoteCounter != null && remoteHead != null && lastEventId < remoteCounter) {
                        // For example, remoteCounter 9 with last id 7 dispatches remoteHead again;
                        // a missing buffer skips this.
                        store.dispatch(Action(remoteHead))
                    }

                    next(action)
                }
                is ReconciledSocketEvent -> {
                    // Downstream handlers see an ordinary SocketEvent with a copied meta.
                    next(
                        Action(
                            action.body.event,
                            action.meta.copy()
                        )
                    )
                }
                is SocketEvent -> {
                    val state =
                        store.getState(RemoteEventReducer::class) as RemoteEventState
                    val event = action.body
                    val eventId = event.id
                    val cid = event.cid
                    // Defaults to 0 here, unlike -1 for GetEvents, so a first event with id 1
                    // passes straight through.
                    val localCounter = state.buffers[cid]?.localCounter ?: 0

                    // A gap in the event ids: request the missing events and buffer this one
                    if (eventId != null && eventId > localCounter + 1 && cid != null) {
                        // Only ids above localCounter + 1 land here; repeated or older ids pass
                        // through. With counter 4 and id 7, events 5 and 6 are missing.
                        store.dispatch(Action(GetEventsRequest(cid, localCounter, eventId)))
                        // Downstream gets the wrapper instead of the raw event, under a copy of
                        // the original meta.
                        next(
                            Action(
                                BufferedSocketEvent(event, cid, eventId),
                                action.meta.copy()
                            )
                        )
                    } else {
                        next(action)
                    }
                }
                else -> next(action)
            }
        }
    }
