/*
 * Events posted on the auth stream; each subtype fixes its AuthEventType so subscribers can filter
 * by type.
 */
package auth.events

sealed class AuthEvent(val type: AuthEventType) {
    data class RefreshTokenInvalid(val payload: UserUnauthorizedPayload) :
        AuthEvent(AuthEventType.REFRESH_TOKEN_INVALID)

    object DeprecationNotification : AuthEvent(AuthEventType.DEPRECATION_NOTIFICATION)

    data class NewPushToken(val token: String) : AuthEvent(AuthEventType.NEW_PUSH_TOKEN)
}
