package com.zenratro.util

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock
import unnamed.HandlerState
import unnamed.Logger

/**
 * Helper class to generalize the way to use a [Handler], encapsulating the common and duplicated
 * logic in thread synchronization and handler management.
 */
class RunnableHandler(
    /**
     * The name that will be shown in the handler thread.
     */
    val name: String
) {
    /**
     * Read lock in all calls, write lock in start and stop.
     */
    private val lock = ReentrantReadWriteLock(true)

    /**
     * The current state of the handler thread.
     */
    @Volatile
    var state = HandlerState.UNINITIALIZED
        /**
         * Only start and stop change the state.
         */
        private set

    /**
     * Handler to check events.
     */
    @Volatile
    private var handler: Handler? = null

    /**
     * Internal thread.
     */
    @Volatile
    private var handlerThread: HandlerThread? = null

    /**
     * Helper function to use a read lock when accessing the handler and its internal state.
     */
    private fun lockForRead(actions: () -> Unit) {
        // Several readers may hold this at once. A writer in start or stop excludes them all, and
        // the fair lock grants access in arrival order.
        lock(lock.readLock(), actions)
    }

    /**
     * Helper function to use a write lock when accessing the handler and its internal state.
     */
    private fun lockForWrite(actions: () -> Unit) {
        lock(lock.writeLock(), actions)
    }

    /**
     * Method to easily lock and unlock a lock among actions.
     */
    private fun lock(lock: Lock, actions: () -> Unit) {
        try {
            lock.lock()
            actions()
        } catch (exception: Exception) {
            // Any failure in actions is logged and swallowed. Calling post, remove or clearQueue
            // before start therefore logs a NullPointerException and drops the call instead of
            // throwing.
            Logger.logException(RunnableHandler::class.simpleName, exception)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Check if the handler is in the running state, and then run the runnable.
     */
    fun runIfStarted(actions: () -> Unit) {
        // The volatile state is read without taking the lock.
        if (state == HandlerState.RUNNING) {
            actions()
        } else {
            Logger.log(
                RunnableHandler::class.simpleName,
                "Someone tried to send a task while not started."
            )
        }
    }

    /**
     * Check if the handler is in the uninitialized state, and then run the given runnable.
     */
    fun runIfUninitialized(actions: () -> Unit) {
        if (state == HandlerState.UNINITIALIZED) {
            actions()
        }
    }

    /**
     * Clear all pending runnables from the queue.
     */
    fun clearQueue() {
        // A null token removes every pending callback and message.
        lockForRead { handler!!.removeCallbacksAndMessages(null) }
    }

    /**
     * Check if the handler is configured and is running. Useful for checks in various places.
     * It will use a read lock to protect the handler from asynchronous changes.
     */
    val isAvailable: Boolean
        get() {
            // The lambda returns Unit, so the answer is carried out through this variable.
            var result = false
            lockForRead {
                // The order of the check matters here. It will first see if we have a correct
                // handler, and only then, it will check the running state of it.
                result = (
                        handler != null &&
                                handler!!.looper.thread.isAlive &&
                                handlerThread != null &&
                                state == HandlerState.RUNNING
                        )
            }
            return result
        }

    /**
     * Check if the handler is not configured or is not running. Useful for checks in various places.
     * It will use a read lock to protect the handler from asynchronous changes.
     */
    val isNotAvailable: Boolean
        get() = !isAvailable

    /**
     * The method is public. It follows the same behavior as postAtFrontOfQueue on a Handler, but
     * it will only accept the given runnable to be added to the queue if the [handler] is not null.
     * It will use a read lock to protect the handler from asynchronous changes.
     */
    fun post(runnable: Runnable) {
        // Unlike a plain post, this puts the runnable ahead of everything already queued.
        lockForRead { handler!!.postAtFrontOfQueue(runnable) }
    }

    /**
     * The method is public. It follows the same behavior as postDelayed on a Handler, but
     * it will only accept the given runnable to be added to the queue if the [handler] is not null.
     * It will use a read lock to protect the handler from asynchronous changes.
     */
    fun postDelayed(delayInMillis: Long, runnable: Runnable) {
        lockForRead { handler!!.postDelayed(runnable, delayInMillis) }
    }

    /**
     * The method is public. It follows the same behavior as removeCallbacks on a Handler, but
     * it will only remove the given runnable from the queue if the [handler] is not null.
     * It will use a read lock to protect the handler from asynchronous changes.
     */
    fun remove(runnable: Runnable) {
        // This removes every pending copy of this runnable, not just one.
        lockForRead { handler!!.removeCallbacks(runnable) }
    }

    /**
     * The method is public. It follows the same behavior as a remove callback and then a post
     * from the handler, but it will only accept the given runnable to be added to the queue if
     * the [handler] is not null.
     * It will use a read lock to protect the handler from asynchronous changes.
     */
    fun repost(runnable: Runnable) {
        // Removing first drops earlier pending copies, so the runnable is queued once at the front
        // instead of several times.
        lockForRead {
            with(handler!!) {
                removeCallbacks(runnable)
                postAtFrontOfQueue(runnable)
            }
        }
    }

    /**
     * The method is public. It follows the same behavior as a remove callback and then a post
     * delayed from the handler, but it will only accept the given runnable to be added to the queue
     * if the [handler] is not null.
     * It will use a read lock to protect the handler from asynchronous changes.
     */
    fun repostDelayed(delayInMillis: Long, runnable: Runnable) {
        // The delay counts from this call. Any earlier delayed copy is dropped.
        lockForRead {
            with(handler!!) {
                removeCallbacks(runnable)
                postDelayed(runnable, delayInMillis)
            }
        }
    }

    /**
     * The method is public. It starts the underlying thread and handler, so the handler and runnable
     * are able to receive tasks.
     * It will use a write lock to protect the handler from asynchronous changes.
     */
    fun start() {
        // The handler is built only after the thread starts, because its looper is only available
        // then. The write lock keeps readers from seeing the fields half set.
        lockForWrite {
            // Create the background thread
            handlerThread = HandlerThread(name)
            // Start or resume
            handlerThread!!.start()
            // Assign the handler to that background thread
            handler = Handler(handlerThread!!.looper)
            // Mark the state
            state = HandlerState.RUNNING
        }
    }

    /**
     * The method is public. It stops or releases the underlying thread and handler, so the handler and
     * runnable are unable to be used.
     * It will use a write lock to protect the handler from asynchronous changes.
     */
    fun stop() {
        // Thread to wait for once the lock is released
        var stoppedThread: HandlerThread? = null
        // Use write lock here
        lockForWrite {
            // Only stop if started, and by using this, avoid synchronization on multiple calls of
            // this method
            if (state != HandlerState.RUNNING) return@lockForWrite
            // Quit or pause the looper
            handlerThread!!.quitSafely()
            // Keep the thread so it can be joined outside the lock
            stoppedThread = handlerThread
            // Null references
            handlerThread = null
            // After this, post and remove calls fail at the not-null assertion and are logged, not
            // thrown. quitSafely lets messages that are already due run, and drops delayed ones.
            handler = null
            // Mark the state
            state = HandlerState.STOPPED
        }
        // Now stop finally the thread, outside the lock so its remaining tasks can take the read lock
        stoppedThread?.join()
    }
}
