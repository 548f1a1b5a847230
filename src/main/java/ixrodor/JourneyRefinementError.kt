/*
 * Defines the errors for journey refinement, each carrying a string code.
 */
package ixrodor

/**
 * errorCode is the only data here, because the Throwable is built without a message.
 */
sealed class JourneyRefinementError(val errorCode: String) : Throwable() {
    class UnknownError : JourneyRefinementError(errorCode = "unknown")
    class TimeoutError : JourneyRefinementError(errorCode = "timeout")
    /**
     * The HTTP status becomes the code, so 404 gives "404".
     */
    class HttpError(httpCode: Int) : JourneyRefinementError(errorCode = httpCode.toString())
}
