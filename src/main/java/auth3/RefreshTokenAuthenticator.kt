package auth3

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import authorization3.AuthorizationStorageAccess
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import unauthorized.UnauthorizedListener
import unauthorized.UserUnauthorizedMetadata as UnauthorizedMetadata

/**
 * Authenticator for 401 (Unauthorized) responses.
 *
 * Logic:
 * - Once the user has been logged out, no further token refresh is attempted and the original error is returned.
 * - A request whose token has already been refreshed is retried with the current token.
 * - IAM tokens cannot be refreshed, so a 401 with one logs the user out.
 * - After the first failure on token refresh, further failures return the original error until
 *   `TOKEN_REFRESH_RETRY_TIME` minutes have passed. A failure after that time logs the user out.
 *
 * Client:
 * [authorizationResource]: Holds the current authorization, which may be an OAuth or an IAM token.
 *
 * Use cases:
 * [refreshAccessTokenUseCase]: Use case to refresh the access token.
 * [handleUnauthorizedResponseUseCase]: Use case that handles unauthorized responses and closes the user session.
 *
 * Properties:
 * [firstFailureTime]: Timestamp of the first token refresh failure for timeout tracking.
 * [tokenRefreshRetryTimeInMillis]: `TOKEN_REFRESH_RETRY_TIME` from remote settings, in milliseconds.
 */
class RefreshTokenAuthenticator(
    private val authorizationResource: AuthorizationStorageAccess,
    private val refreshAccessTokenUseCase: TokenRefreshStrategy,
    private val handleUnauthorizedResponseUseCase: UnauthorizedListener,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
) : Authenticator {

    /**
     * Nothing in this class resets this flag, so once it is set, every later 401 returns the
     * original error.
     */
    private var isLoggedOut: Boolean = false
    private var firstFailureTime: Long? = null
    private val lock = Any()

    /**
     * The remote setting is in minutes, so 5 becomes 300_000 ms. It is read on every check, so
     * changes apply without a restart.
     */
    private val tokenRefreshRetryTimeInMillis: Long
        get() = getRemoteSettingsUseCase.getLongSetting(RemoteSettingKey.TOKEN_REFRESH_RETRY_TIME) * 60_000

    /**
     * This is false while no failure is recorded, and the window counts as expired only once the
     * elapsed time is strictly greater.
     */
    private fun isRetryWindowExpired(): Boolean = firstFailureTime
        ?.let { System.currentTimeMillis() - it > tokenRefreshRetryTimeInMillis }
        ?: false

    override fun authenticate(route: Route?, response: Response): Request? {

        val originalRequest = response.request
        val lastAuthorizationHeader = originalRequest.header("Authorization")

        // A request without a token has nothing to refresh. Returning null makes OkHttp hand the
        // 401 back to the caller.
        if (lastAuthorizationHeader == null) {
            AuthLogger.logMissingAuthHeader(originalRequest)
            return null
        }
        AuthLogger.log401WithToken(originalRequest)

        // Concurrent 401s run through here one at a time. Only one refresh happens, and the
        // waiting requests then take the shortcut below.
        return synchronized(lock) {
            AuthLogger.logRefreshStart(originalRequest)

            if (isLoggedOut) {
                AuthLogger.logAlreadyLoggedOut(originalRequest)
                return null
            }

            // Token already refreshed in sequence. Send same request with new token.
            val newAuthorization = authorizationResource.load()!!
            val newToken = newAuthorization.authorizationHeader
            // The stored header differing from the one sent means another request already
            // refreshed it.
            if (lastAuthorizationHeader != newToken) {
                AuthLogger.logRefreshInSequence(originalRequest, newAuthorization.obfuscatedAccessToken)
                return response.withAuthorizationHeader(newToken)
            }

            // IAM's token cant be refreshed. It is necessary to close session when a request fails.
            if (newAuthorization.isIAMToken) {
                handleUnauthorized(originalRequest)
                return null
            }

            // blockingGet holds the lock until the refresh completes. A failed cast to
            // OAuthAuthorization is caught below like any other failure.
            try {
                val currentAuthorization = authorizationResource.load()!!
                val authorization = refreshAccessTokenUseCase
                    .refreshToken(currentAuthorization, originalRequest.url.host, path(originalRequest))
                    .blockingGet() as OAuthAuthorization

                // on success, reset first failure time
                firstFailureTime = null
                response.withAuthorizationHeader(authorization.authorizationHeader)
            } catch (exception: Exception) {
                // This must run before the checks below so that the retry window starts at the
                // first failure.
                recordFirstFailure()

                // The server rejected the refresh token, so it cannot be refreshed: log out the user
                (exception.cause as? CydazaServerException)?.let {
                    // An unprocessable-entity rejection logs out at once. Clearing
                    // firstFailureTime also makes the timeout check below false, so logout is not
                    // triggered twice.
                    if (it.isUnprocessableEntity()) {
                        firstFailureTime = null
                        AuthLogger.logAutoLogout(
                            exception = exception,
                            obfuscatedToken = authorizationResource.load()!!.obfuscatedAccessToken,
                        )
                        handleUnauthorized(originalRequest)
                    }
                }

                // If the retry window has expired, log out the user
                if (isRetryWindowExpired()) {
                    AuthLogger.logLogoutAfterTimeout(
                        exception = exception,
                        request = originalRequest,
                        timeSinceTokenUnavailable = firstFailureTime
                    )
                    // Cleared so that a later failure starts a fresh window.
                    firstFailureTime = null
                    handleUnauthorized(originalRequest)
                }

                AuthLogger.logRefreshFailure(originalRequest, exception)
                // Null makes OkHttp return the original 401. Before the window expires, the next
                // 401 tries the refresh again.
                null
            }
        }
    }

    private fun handleUnauthorized(originalRequest: Request) {
        handleUnauthorizedResponseUseCase.onUnauthorized(
            UnauthorizedMetadata(
                authorization = authorizationResource.load()!!,
                requestUri = originalRequest.url.toString(),
                requestEndpoint = path(originalRequest),
                requestMethod = originalRequest.method,
            )
        )
        // Set after the listener runs. Later 401s then skip the refresh entirely.
        isLoggedOut = true
    }

    private fun recordFirstFailure() {
        if (firstFailureTime == null) {
            firstFailureTime = System.currentTimeMillis()
            AuthLogger.logTokenUnavailable(firstFailureTime!!)
        }
    }

    /**
     * header() replaces any existing Authorization value rather than adding a second one.
     */
    private fun Response.withAuthorizationHeader(header: String): Request =
        request.newBuilder().header("Authorization", header).build()
}
