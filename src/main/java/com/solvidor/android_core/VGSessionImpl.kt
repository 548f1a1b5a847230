/*
 * Adapts the core client's callback-based session operations (create, delete, refresh) into
 * callback and suspend APIs. Each callback method submits the core call to the executor and
 * converts the error before calling back. Each suspend method wraps its callback counterpart in
 * suspendCoroutine. It resumes with the result or throws the converted error.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.errors.SolvidorError
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@InternalSolvidorAPI
internal class VGSessionImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService,
): VGSessionAPI {

    /**
     * Returns at once, because the core call runs on the executor. The callback runs on whichever
     * thread the core client invokes it from. A SolvidorError reaches it wrapped as VGError, other
     * exceptions pass through unchanged, and null stays null.
     */
    override fun createSession(token: String, sessionId: String?, callback: (err: Exception?, sessionId: String?) -> Unit) {
        executor.submit {
            coreClient.createSession(token, sessionId) { err, channelId ->
                callback(
                    (err as? SolvidorError)?.let { VGError(it) } ?: err,
                    channelId
                )
            }
        }
    }

    override fun deleteSession(callback: (err: Exception?) -> Unit) {
        executor.submit {
            coreClient.deleteSession { err ->
                callback(
                    (err as? SolvidorError)?.let { VGError(it) } ?: err
                )
            }
        }
    }

    override fun refreshSession(token: String, callback: (err: Exception?) -> Unit) {
        executor.submit {
            coreClient.refreshSession(token) { err ->
                callback(
                    (err as? SolvidorError)?.let { VGError(it) } ?: err
                )
            }
        }
    }

    /**
     * Suspends until the callback fires, so a callback that never arrives leaves the coroutine
     * suspended forever. A second invocation makes resume throw IllegalStateException.
     */
    override suspend fun deleteSession() = suspendCoroutine<Unit> {
        deleteSession { err ->
            if (err != null) {
                // The error arrives already converted by the callback form, so a SolvidorError is
                // thrown as VGError.
                it.resumeWithException(err)
            } else {
                it.resume(Unit)
            }
        }
    }

    override suspend fun refreshSession(token: String) = suspendCoroutine<Unit> {
        refreshSession(token) { err ->
            if (err != null) {
                it.resumeWithException(err)
            } else {
                it.resume(Unit)
            }
        }
    }

    /**
     * Delegates to the callback form rather than to coreClient directly, so the executor hop and
     * error conversion still apply.
     */
    override suspend fun createSession(token: String, sessionId: String?): String = suspendCoroutine {
        createSession(token, sessionId) { err, result ->
            if (result != null) {
                it.resume(result)
            } else {
                // Neither a session id nor an error was delivered
                it.resumeWithException(err ?: Error(""))
            }
        }
    }

    /**
     * Same as the two-argument form with a null session id passed through to the core client.
     */
    override suspend fun createSession(token: String): String = createSession(token, null)
}
