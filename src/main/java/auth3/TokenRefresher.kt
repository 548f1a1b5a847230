/*
 * Refreshes an OAuth authorization through the refresh API, retrying failed calls with a delay and
 * persisting the result. refreshToken first records a request event, then either calls the API or
 * returns an error stream. Each failed attempt is logged, tracked as a failure and passed to
 * shouldRetryAfterError, whose Boolean goes to the retry handler. A successful authorization is
 * tracked, then written to both the storage access and the repository under userId.
 */
package auth3

import analytics2.AnalyticsTracker
import authorization3.AuthorizationRepository
import authorization3.AuthorizationStorageAccess
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import connectivity.ConnectionService2
import logging3.loggerOf
import refreshauth.AuthorizationRefresher
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.rxutil.FlowableRetryWithDelay
import io.reactivex.Single as a0_2

/**
 * retries and retryDelay default to 3 and 2000 and are passed unchanged to FlowableRetryWithDelay;
 * userId keys both every analytics event and the repository save.
 */
internal class TokenRefresher(
    private val refreshTokenApi: AuthorizationRefresher,
    private val appAuthorizationResource: AuthorizationRepository,
    private val authorizationResource: AuthorizationStorageAccess,
    private val analyticsService: AnalyticsTracker,
    private val connectionService: ConnectionService2,
    private val userId: String,
    private val retries: Int = 3,
    private val retryDelay: Long = 2000L,
    private val remoteSettingsResource: RemoteSettingsRepository
) : TokenRefreshStrategy {

    override fun refreshToken(
        currentAuthorization: OAuthAuthorization,
        host: String?,
        endpoint: String?
    ): a0_2<OAuthAuthorization> {
        // The request event is tracked before the token check, so unsupported authorizations still
        // produce one.
        trackRefreshRequest(currentAuthorization, host, endpoint)
        // Positional destructuring takes the second and third components of OAuthAuthorization as
        // access and refresh token, so reordering its components would swap them without a compile
        // error.
        val (_, currentAccessToken, currentRefreshToken) = currentAuthorization
        // IAM tokens and authorizations without a refresh token never reach the refresh API. An
        // IllegalArgumentException is handed to a0_2.error instead.
        return if (!currentAuthorization.isIAMToken && currentRefreshToken != null) {
            refreshTokenApi
                .refreshAuthorization(currentAccessToken, currentRefreshToken)
                .retryWhen(FlowableRetryWithDelay(retries, retryDelay, true) { _: Int, error: Throwable ->
                    loggerOf(this).c(
                        error, "Refreshing token '${currentAuthorization.obfuscatedAccessToken}'" +
                                " failed: ${error.message}"
                    )
                    // Every failed attempt produces its own failure event, with the message built
                    // as the exception class name, " :: ", then the error message.
                    trackRefreshFailure(
                        currentAuthorization, "${error.javaClass.name} :: ${error.message}",
                        host, endpoint
                    )
                    // The Boolean returned here is what the retry handler receives for this error.
                    shouldRetryAfterError(error, currentAuthorization.obfuscatedAccessToken)
                })
                .doOnSuccess { newAuthorization: OAuthAuthorization ->
                    trackRefreshSuccess(newAuthorization, host, endpoint)
                    // Runs only on success, after any retries; the new authorization is stored and
                    // then saved under userId, and nothing is written when the stream ends in
                    // error.
                    authorizationResource.store(newAuthorization)
                    appAuthorizationResource.save(userId, newAuthorization)
                }
        } else {
            a0_2.error(
                IllegalArgumentException(
                    "Trying to refresh an unsupported token version (version is " +
                            "${currentAuthorization.tokenVersion}) or without a refresh token."
                )
            )
        }
    }

    private fun isOfflineRetryEnabled(): Boolean =
        remoteSettingsResource.getBooleanSetting(RemoteSettingKey.RETRY_NETWORK_REQUEST_OFFLINE)

    /**
     * Decides whether a failed refresh is worth retrying. An unprocessable-entity response returns
     * false whatever the connectivity. A server error that is neither unprocessable nor a network
     * error returns true whatever its status code. A network error while disconnected returns true
     * only if RETRY_NETWORK_REQUEST_OFFLINE is enabled.
     */
    private fun shouldRetryAfterError(error: Throwable, obfuscatedAccessToken: String): Boolean =
        when (error) {
            is CydazaServerException -> {
                when {
                    error.isUnprocessableEntity() -> {
                        loggerOf(error).c(
                            error, "Refresh of '$obfuscatedAccessToken' token " +
                                    "failed due invalid refresh token."
                        )
                        false
                    }
                    error.isNetworkError() -> {
                        val isConnected = connectionService.isConnected()
                        loggerOf(error).d(
                            "Refresh of '$obfuscatedAccessToken' token failed due " +
                                    "network issue. Android reports available network: $isConnected"
                        )
                        // The offline retry setting is read only when no connection is reported,
                        // because || short-circuits.
                        isConnected || isOfflineRetryEnabled()
                    }
                    else -> {
                        loggerOf(error).d(
                            "Refresh of '$obfuscatedAccessToken' token failed due " +
                                    "error code '${error.statusCode}'. Message: ${error.message}."
                        )
                        true
                    }
                }
            }
            else -> {
                loggerOf(error).c(
                    error, "Refresh of '$obfuscatedAccessToken' token failed " +
                            "due to unknown error: ${error.message}"
                )
                // Exceptions other than CydazaServerException get the same connectivity rule as
                // network errors.
                connectionService.isConnected() || isOfflineRetryEnabled()
            }
        }

    /**
     * Each tracking helper sends userId, both token forms taken from the given authorization, and
     * the optional host and endpoint; only the failure event adds a message.
     */
    private fun trackRefreshRequest(
        currentAuthorization: OAuthAuthorization,
        host: String?,
        endpoint: String?
    ) {
        val accessToken = currentAuthorization.obfuscatedAccessToken
        val refreshToken = currentAuthorization.obfuscatedRefreshToken
        analyticsService.track(
            RefreshTokenEvent.RefreshTokenBaseEvent(userId, accessToken, refreshToken, host, endpoint)
        )
    }

    private fun trackRefreshFailure(
        currentAuthorization: OAuthAuthorization,
        message: String,
        host: String?,
        endpoint: String?
    ) {
        val accessToken = currentAuthorization.obfuscatedAccessToken
        val refreshToken = currentAuthorization.obfuscatedRefreshToken
        analyticsService.track(
            RefreshTokenEvent.RefreshTokenFailureEvent(
                userId, accessToken, refreshToken, message, host, endpoint
            )
        )
    }

    /**
     * Uses the new authorization's tokens, not those of the authorization that was refreshed.
     */
    private fun trackRefreshSuccess(
        newAuthorization: OAuthAuthorization,
        host: String?,
        endpoint: String?
    ) {
        val accessToken = newAuthorization.obfuscatedAccessToken
        val refreshToken = newAuthorization.obfuscatedRefreshToken
        analyticsService.track(
            RefreshTokenEvent.RefreshTokenSuccessEvent(userId, accessToken, refreshToken, host, endpoint)
        )
    }
}
