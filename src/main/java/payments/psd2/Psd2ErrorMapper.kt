/*
 * Reads the failed step from an error; any throwable other than Psd2Error maps to UNKNOWN.
 */
package payments.psd2

import app.gardafen.AuthChallengeType

fun Throwable.actionOf(): AuthChallengeType = when (this) {
    is Psd2Error -> this.action
    else -> AuthChallengeType.UNKNOWN
}
