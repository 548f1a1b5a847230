/*
 * Failures that startup steps can raise: a numeric error code, such as a Play Services result, or
 * a wrapped cause.
 */
package app.splash

sealed class InitializationException : Throwable() {
    class ErrorCodeException(val errorCode: Int) : InitializationException()
    class WrappedCauseException(override val cause: Throwable) : InitializationException()
    class ChainedCauseException(override val cause: Throwable) : InitializationException()
    class DefaultCauseException(override val cause: Throwable? = null) : InitializationException()
}
