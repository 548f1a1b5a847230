/*
 * Turns the result of a payload request into a token string for the caller's callback. On success
 * it caches the payload, sends it, encodes the response as the token, and appends the response's
 * code and count to a stored history. Each failure path reports an SdkException instead.
 */
package com.alvotia.internal

internal class TokenRequestCallback(
    private val callback: (Result<String>) -> Unit
) : (Result<EventPayload?>) -> Unit {
    override fun invoke(result: Result<EventPayload?>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            result.getOrNull()?.let { payload ->
                SessionCache.pendingState.set(payload)
                // A send that throws is handled like an empty response and reported as "Request
                // token not available".
                val eventPayload = try {
                    DependencyContainer.get().requestSender.send(payload)
                } catch (e: Throwable) {
                    null
                }
                eventPayload?.let(SessionCache::encodeEvent)?.let {
                    callback(Result.success(it))
                } ?: kotlin.run {
                    callback(Result.failure(SdkException.DetailedSdkException("Request token not available.")))
                }
                // The history is updated after the callback runs, and whenever a response arrived,
                // even if encoding it produced no token.
                eventPayload?.let { request ->
                    val code = request.code
                    val count = request.count
                    // Appends this request's code and count to the stored history.
                    synchronized(RequestTokenHistory) {
                        val codes = ((PreferenceStore.readSecureWith(SizedPayloadReader, RequestTokenHistory.LABEL_B) as SizedPayload?)
                            ?: SizedPayload(0)).record1.toMutableList()
                        codes.add(code)
                        val counts = ((PreferenceStore.readSecureWith(SizedPayloadReader, RequestTokenHistory.LABEL_B) as SizedPayload?)
                            ?: SizedPayload(0)).territory.toMutableList()
                        // A null count adds nothing, so the code and count lists can end up with
                        // different lengths.
                        count?.let { counts.add(it.toInt()) }
                        PreferenceStore.writeSecureMapped(RequestTokenHistory.LABEL_B, SizedPayload(codes, counts), SizedPayloadWriter)
                    }
                }
                Unit
            } ?: kotlin.run {
                callback(Result.failure(SdkException.DetailedSdkException("Request token not available.")))
            }
        } else if (error is PayloadErrors.KnownFailure) {
            callback(Result.failure(SdkException.PlainSdkException()))
        } else {
            callback(Result.failure(SdkException.DetailedSdkException("Failed to generate request token.")))
        }
    }
}
