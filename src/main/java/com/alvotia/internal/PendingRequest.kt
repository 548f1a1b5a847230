package com.alvotia.internal

import android.util.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.Result

/**
 * Handles the retrieval of a token from an internal SDK source,
 * with synchronous blocking and asynchronous callback support.
 */
internal open class PendingRequest<T> {

    private val label: String = "request token"

    /**
     * The cast is unchecked: T must match the token type RequestTokenProvider produces.
     */
    @Suppress("UNCHECKED_CAST")
    private val source: TokenProvider<T> = RequestTokenProvider as TokenProvider<T>

    // Synchronous approach, not suitable to be called from the MainThread
    open fun await(timeoutMs: Long): Result<T> {
        // Block to check main thread.
        if (ThreadChecker.isMainThread()) {
            if (DebugFlags.isLoggingEnabled()) {
                Log.e(
                    "Alvotia",
                    "You must no call this method from the main thread. Consider moving it to another thread or using the corresponding asynchronous method."
                )
            }
            // Called on the main thread, this fails at once instead of blocking.
            return Result.failure(TaskException.MainThreadException())
        }

        // Try to get the token directly
        return runCatching {
            source.getToken()
        }.fold(
            onSuccess = { token ->
                Result.success(token)
            },
            onFailure = { exception ->
                if (exception is TokenProvider.TokenException) {

                    // Check timeout
                    if (timeoutMs <= 0L) {
                        // A timeout of zero or less means no wait: a missing token fails
                        // immediately.
                        return Result.failure(
                            exception = createError("The $label is not available yet.")
                        )
                    }

                    // The token is not available yet, so request it
                    val countdownLatch = CountDownLatch(1)
                    // Set from the provider callback; if the wait ends first it stays null and the
                    // timeout error is returned.
                    var result: Result<T>? = null

                    source.requestToken { tokenResult ->
                        result = tokenResult
                        countdownLatch.countDown()
                    }

                    // Wait for the latch to be released
                    countdownLatch.await(timeoutMs, TimeUnit.MILLISECONDS)

                    // A provider failure is replaced by the generic error; its cause is not kept.
                    result?.fold(
                        onSuccess = { token ->
                            Result.success(token)
                        },
                        onFailure = {
                            Result.failure(createError())
                        }
                    ) ?: Result.failure(createError("Method execution timed out."))
                } else {
                    // Failures other than TokenException become a TaskExecutionException without
                    // message or log.
                    Result.failure(TaskException.TaskExecutionException())
                }
            }
        )
    }

    // Asynchronous approach
    open fun callAsync(callback: (Result<T>) -> Unit) {
        // Any failure here, not only TokenException, leads to requesting the token.
        runCatching {
            source.getToken()
        }.onSuccess { token ->
            HandlerExecutor(
                priority = PriorityLevel.PublicCallback,
                onMainThread = true
            ).execute {
                // Only this immediate path sets onMainThread; callbacks after a request use the
                // executor defaults.
                callback(Result.success(token))
            }

        }.onFailure {
            // The token is not available yet, so request it
            source.requestToken { result ->
                val throwable = result.exceptionOrNull()
                if (throwable == null) {
                    val token = result.getOrThrow()
                    HandlerExecutor(PriorityLevel.PublicCallback).execute {
                        callback(Result.success(token))
                    }
                    return@requestToken
                }
                // Only a TokenException adds its message; other failures get the generic text.
                val errorMSg =
                    if (throwable is TokenProvider.TokenException) {
                        "The ${label} could not be retrieved. ${throwable.message}"
                    } else {
                        null
                    }
                val error = createError(errorMSg)

                HandlerExecutor(PriorityLevel.PublicCallback).execute {
                    callback(Result.failure(error))
                }
            }
        }
    }

    private fun createError(message: String? = null): TaskException.TaskExecutionException {
        // A null message falls back to the generic text; logging happens only when debug logging
        // is on.
        val finalMessage = message ?: "An unexpected error occurred during the method execution."
        if (DebugFlags.isLoggingEnabled()) {
            Log.e("Alvotia", "Error while executing method. Reason: $finalMessage")
        }
        return TaskException.TaskExecutionException(message = finalMessage)
    }
}
