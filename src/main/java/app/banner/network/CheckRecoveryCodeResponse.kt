/*
 * Reply whose single flag says whether a recovery code was accepted.
 */
package app.banner.network

data class CheckRecoveryCodeResponse(
    val valid: Boolean
)
