/*
 * Receives session events from the core as a SessionListener and fans them out to listeners
 * registered by users. There are three copy-on-write lists, one per event. Each setter appends to
 * its list and returns a lambda that unregisters that listener. Dispatch goes through
 * userCallbackHandler, which receives the whole list. Registration and removal can happen while a
 * dispatch iterates, without disturbing that iteration.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.api.SessionErrorReason
import com.solvidor.clientcore.core.api.SessionListener
import kotlinx.coroutines.Dispatchers as e1_2
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

@InternalSolvidorAPI
internal class VGSessionListenerAPIImpl(
    private val userCallbackHandler: CallbackHandler,
    private val executor: ExecutorService
) : SessionListener, VGSessionListenerAPI {

    private val scope: CoroutineScope = CoroutineScope(e1_2.Main)

    private var onReconnectingListeners = CopyOnWriteArrayList<() -> Unit>()
    private var onReconnectionListeners = CopyOnWriteArrayList<() -> Unit>()
    private var onSessionErrorListeners = CopyOnWriteArrayList<(SessionErrorReason) -> Unit>()

    /**
     * The returned closure removes the first element equal to l. If the same lambda was added
     * twice, it must be called twice. Calling it after removal does nothing.
     */
    private fun <T> addListener(listeners: MutableList<T>, l: T): () -> Unit {
        listeners.add(l)
        return { listeners.remove(l) }
    }

    /**
     * Passes the live list and a block invoking each entry with no arguments. userCallbackHandler
     * decides how and on which thread the block runs.
     */
    override fun onReconnecting() {
        userCallbackHandler.execute(onReconnectingListeners) { it() }
    }

    override fun onReconnection() {
        userCallbackHandler.execute(onReconnectionListeners) { it() }
    }

    override fun onSessionError(reason: SessionErrorReason) {
        // The core's reason object is passed unchanged into the block for the listeners.
        userCallbackHandler.execute(onSessionErrorListeners) { it(reason) }
    }

    /**
     * The setters add listeners rather than replacing them, so several can be registered at once.
     * Each keeps its own remover.
     */
    override fun setReconnectingListener(fn: () -> Unit) =
        addListener(onReconnectingListeners, fn)

    override fun setReconnectionListener(fn: () -> Unit) =
        addListener(onReconnectionListeners, fn)

    override fun setSessionErrorListener(fn: (SessionErrorReason) -> Unit) =
        addListener(onSessionErrorListeners, fn)
}
