/*
 * OAuth token pair with a header builder and masked forms for display.
 */
package com.cydaza.rider.domain.authorization.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class OAuthAuthorization(
    val tokenType: String,
    val accessToken: String,
    val refreshToken: String?,
    val tokenVersion: TokenVersion? = TokenVersion.V1
) {

    /**
     * For example, type "Bearer" and token "xyz" give "Bearer xyz".
     */
    val authorizationHeader: String get() = "$tokenType $accessToken"

    val obfuscatedAccessToken: String get() = mask(accessToken)

    val obfuscatedRefreshToken: String? get() = refreshToken?.let { mask(it) }

    /**
     * A null or V1 version is not IAM.
     */
    val isIAMToken: Boolean get() = tokenVersion == TokenVersion.V2

    companion object {
        /**
         * For example, "abcdefghij" keeps four characters at each end and gives "abcd**ghij";
         * tokens of eight characters or fewer come back unmasked.
         */
        fun mask(token: String): String {
            if (token.length <= 8) return token

            val copy = token.substring(4, token.length - 4)

            return token.replace(copy, copy.replace("(.)".toRegex(), "*"))
        }
    }

    enum class TokenVersion {
        V1, V2
    }
}
