/*
 * Bridges CoreClient lookups of conversations and users to callers. The callback methods start
 * each core request from an executor task, and the suspend methods wrap those callback methods
 * with suspendCoroutine. SolvidorError failures reach callers as VGError, while any other error
 * passes through unchanged.
 */
package com.solvidor.android_core

import com.solvidor.clientcore.core.CoreClient
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.models.Conversation
import com.solvidor.clientcore.core.api.models.User
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@InternalSolvidorAPI
internal class VGConversationAPIImpl(
    private val coreClient: CoreClient,
    private val executor: ExecutorService,) : VGConversationAPI {

    override fun getConversation(conversationIdOrName: String, callback: RequestCallbackBlock<Conversation>) {
        // The core request is started from an executor task rather than on the calling thread.
        executor.submit {
            coreClient.getConversation(conversationIdOrName) { err, conv ->
                // Core errors are exposed to callers as VGError
                callback((err as? SolvidorError)?.let(::VGError) ?: err, conv)
            }
        }
    }

    override fun getUser(userIdOrName: String, callback: RequestCallbackBlock<User>) {
        executor.submit {
            coreClient.getUser(userIdOrName) { err, conv ->
                callback((err as? SolvidorError)?.let(::VGError) ?: err, conv)
            }
        }
    }

    /**
     * The coroutine resumes with the conversation when one arrives. If no conversation comes back,
     * it resumes with the reported error, or with a plain Error when none was reported, so an
     * empty reply still ends the call.
     */
    override suspend fun getConversation(conversationIdOrName: String): Conversation = suspendCoroutine { cont ->
        getConversation(conversationIdOrName) { error, conversation ->
            conversation?.let(cont::resume) ?: cont.resumeWithException(error ?: Error())
        }
    }

    /**
     * Same resume rule as the conversation lookup: a missing user with no error ends the call with
     * a plain Error.
     */
    override suspend fun getUser(userIdOrName: String): User = suspendCoroutine { cont ->
        getUser(userIdOrName) { error, user ->
            user?.let(cont::resume) ?: cont.resumeWithException(error ?: Error())
        }
    }
}
