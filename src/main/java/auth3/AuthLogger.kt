package auth3

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import logging3.loggerOf
import okhttp3.Request

internal object AuthLogger {

    fun logAutoLogout(exception: Exception, obfuscatedToken: String) {
        loggerOf(this).error(
            exception,
            "Performing auto logout. Refresh of '$obfuscatedToken' token failed due invalid refresh token."
        )
    }

    /**
     * The "3 times" is fixed text in the message; nothing here counts attempts.
     */
    fun logRefreshFailure(request: Request, exception: Exception) {
        loggerOf(this).error(
            exception,
            "Token refresh failed 3 times for request '${fullUrl(request)}'. Message: ${exception.message}"
        )
    }

    fun logRefreshInSequence(request: Request, newObfuscatedToken: String) {
        loggerOf(this).info(
            "Request '${fullUrl(request)}' has already new token in refresh sequence '$newObfuscatedToken'."
        )
    }

    fun logLogoutAfterTimeout(exception: Exception, request: Request, timeSinceTokenUnavailable: Long?) {
        // Converts the first-failure timestamp into whole elapsed seconds by integer division;
        // e.g. a start 125,400 ms ago gives 125. A null timestamp leaves delta null, and the
        // message then reads "null seconds".
        val delta = timeSinceTokenUnavailable?.let { (System.currentTimeMillis() - it) / 1000 }
        loggerOf(this).error(
            exception,
            "Performing auto logout. Token refresh failed 3 times for request '${fullUrl(request)}' and already passed $delta seconds since first fail."
        )
    }

    /**
     * Precondition: the request must carry an Authorization header, because !! throws
     * NullPointerException otherwise; the header value is masked before logging.
     */
    fun log401WithToken(request: Request) {
        loggerOf(this).info(
            "Received 401 on request '${fullUrl(request)}' with token '${
                OAuthAuthorization.mask(request.header("Authorization")!!)
            }'."
        )
    }

    fun logMissingAuthHeader(request: Request) {
        loggerOf(this).error("Received 401 on a request '${fullUrl(request)}' without authorization header.")
    }

    fun logRefreshStart(request: Request) {
        loggerOf(this).info("Request '${fullUrl(request)}' enters token refresh sequence.")
    }

    /**
     * The timestamp is logged as the raw Long value, with no date formatting.
     */
    fun logTokenUnavailable(time: Long) {
        loggerOf(this).info("This is the first time token is unavailable. Time: $time")
    }

    fun logAlreadyLoggedOut(request: Request) {
        loggerOf(this).info(
            "User is already logged out and request '${fullUrl(request)}' will return original unauthorized error to the subscriber."
        )
    }
}
