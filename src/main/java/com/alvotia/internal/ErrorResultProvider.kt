/*
 * Reports a key-store token under a lazily loaded name: dispatch reads the cached token and
 * delivers it as a success binding. An Exception from the try block becomes a success binding
 * carrying the cause chain instead of a token, while other Throwables are delivered as failures.
 */
package com.alvotia.internal

internal class ErrorResultProvider(
    private val source: KeyStoreCertificateFetcher
) : Callbacks<StringPair> {

    private val tagLazy: Lazy<String> = lazy(ErrorTagSupplier)

    override val name: String by tagLazy

    override fun dispatch(c: GuardedCheckRunner, k: RetryCallback) {
        // Anything thrown while delivering the result is swallowed.
        runCatching {
            try {
                val token = source.getCachedToken()
                k(Result.success(InfoBinding(name, StringPair(token, null))))
            } catch (throwable: Throwable) {
                if (throwable is Exception) {
                    k(Result.success(toErrorResult(throwable)))
                } else {
                    k(Result.failure(throwable))
                }
            }
        }
    }

    /**
     * Walks at most five causes below e, skipping e itself, one "class: message" line each; a
     * failure while formatting leaves the detail null.
     */
    private fun toErrorResult(e: Throwable): PropertyBinding2<*> {
        val tag = name
        val causeInfo = try {
            val builder = StringBuilder()
            var cause: Throwable? = e.cause
            var depth = 0
            while (cause != null && depth < 5) {
                builder.append("${cause.javaClass.name}: ${cause.message}\n")
                cause = cause.cause
                depth++
            }
            builder.toString()
        } catch (ignored: Throwable) {
            null
        }
        return InfoBinding(tag, StringPair(null, causeInfo))
    }
}
