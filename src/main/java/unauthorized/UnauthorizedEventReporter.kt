/*
 * Reacts to unauthorized requests by looking up the session for the failing authorization. When a
 * session exists, it posts a RefreshTokenInvalid auth event carrying the request details.
 * Otherwise it only logs that no session was found.
 */
package unauthorized

import account.UserProfileGateway
import app.user3.Session2
import auth.events.AuthEvent
import auth.events.AuthEventStream
import auth.events.UserUnauthorizedPayload
import com.cydaza.rider.domain.log.LogTracking
import logging3.loggerOf

class UnauthorizedEventReporter(
    private val notificationCenter: AuthEventStream,
    private val getSessionsUseCase: UserProfileGateway
) : UnauthorizedListener {

    override fun onUnauthorized(metadata: UserUnauthorizedMetadata) {
        val session = getSessionsUseCase.execute(metadata.authorization)
        if (session != null) {
            val payload = buildEvent(metadata, session)
            notificationCenter.post(AuthEvent.RefreshTokenInvalid(payload))
        } else {
            loggerOf().log(LogTracking.UnauthorizedForTokenRefresh(), "Token refresh failed for non-existing session.")
        }
    }

    /**
     * Copies the authorization and the request URI, endpoint and method from the metadata, and
     * adds the session that was found.
     */
    fun buildEvent(metadata: UserUnauthorizedMetadata, session: Session2) = UserUnauthorizedPayload(
        authorizationSource = metadata.authorization,
        session = session,
        requestUri = metadata.requestUri,
        requestEndpoint = metadata.requestEndpoint,
        requestMethod = metadata.requestMethod
    )
}
