/*
 * Holds an email and social token, plus optional name and avatar URL.
 */
package auth2

data class SocialAccount(
    val email: String,
    val socialToken: String,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?
)
