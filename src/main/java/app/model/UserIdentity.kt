package app.model

/**
 * Who the messaging user is: an anonymous visitor, or a rider signed in with a JWT, known by the
 * messaging user id.
 */
sealed class UserIdentity {
    data object Anonymous : UserIdentity()

    data class Authenticated(val userId: String) : UserIdentity()
}
