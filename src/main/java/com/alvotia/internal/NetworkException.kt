/*
 * Defines a closed set of network failures, each carrying the URL involved and, depending on the
 * kind, an HTTP status code, an underlying cause or both. Every subclass builds its message from
 * those fields at construction. Each also overrides equals and hashCode over the same fields, so
 * two failures with equal data compare equal. Because the base class is sealed, a when over
 * NetworkException can be exhaustive across the five kinds.
 */
package com.alvotia.internal

/**
 * Only the message is passed to Exception; the cause reaches callers through the overridden cause
 * property, which subclasses override again.
 */
sealed class NetworkException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception(message) {
    /**
     * With status 503 and url u the message reads "Network Exception: URL: u Status: 503"; no
     * cause is kept.
     */
    class HttpErrorException(val statusCode: Int, val url: String) :
        NetworkException(
            message = "Network Exception: URL: $url Status: $statusCode",
        ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HttpErrorException) return false
            if (statusCode != other.statusCode) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = statusCode.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        /**
         * Throwable.toString prints the class name followed by the overridden message, so the URL
         * and status appear in logs.
         */
        override fun toString(): String {
            return super.toString()
        }
    }

    /**
     * statusCode defaults to 0 when none is known; a null cause leaves "Cause: null" at the end of
     * the message.
     */
    class HttpStatusCauseException(
        val statusCode: Int = 0,
        val url: String,
        override val cause: Throwable? = null,
    ) :
        NetworkException(
            message = "Network Exception: URL: $url Status: $statusCode Cause: ${cause?.message}",
            cause = cause,
        ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HttpStatusCauseException) return false
            if (statusCode != other.statusCode) return false
            if (url != other.url) return false
            // Throwable does not override equals, so causes match only by identity.
            if (cause != other.cause) return false
            return true
        }

        override fun hashCode(): Int {
            var result = statusCode.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + (cause?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return super.toString()
        }
    }

    /**
     * The cause is required here, so its message is read without a null check.
     */
    class NetworkTimeoutException(val url: String, override val cause: Throwable) :
        NetworkException(
            message = "Network Exception: Network timeout URL: $url Cause: ${cause.message}",
            cause = cause,
        ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkTimeoutException) return false
            if (url != other.url) return false
            if (cause != other.cause) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + cause.hashCode()
            return result
        }

        override fun toString(): String {
            return super.toString()
        }
    }

    class NetworkUnavailableException(val url: String) :
        NetworkException(
            message = "Network Exception: Network unavailable URL: $url",
        ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkUnavailableException) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return super.toString()
        }
    }

    /**
     * Same shape as the timeout case but with a nullable cause, matching the null handling of
     * HttpStatusCauseException.
     */
    class UnknownNetworkException(val url: String, override val cause: Throwable?) :
        NetworkException(
            message = "Network Exception: Unknown error URL: $url Cause: ${cause?.message}",
            cause = cause,
        ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnknownNetworkException) return false
            if (url != other.url) return false
            if (cause != other.cause) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (cause?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return super.toString()
        }
    }
}
