/*
 * Maps the token response into the domain OAuthAuthorization and turns the nullable version number
 * into a TokenVersion.
 */
package app.oauth

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

/**
 * 2 gives V2, while 1 or a missing version gives V1. Any other number, such as 3, throws
 * IllegalArgumentException.
 */
internal fun Int?.toTokenVersion() = when (this) {
    2 -> OAuthAuthorization.TokenVersion.V2
    1, null -> OAuthAuthorization.TokenVersion.V1
    else -> throw IllegalArgumentException("Unknown token version: $this")
}

fun OAuthAuthorizationApiModel.toDomain(): OAuthAuthorization {
    return OAuthAuthorization(tokenType, accessToken, refreshToken, version.toTokenVersion())
}
