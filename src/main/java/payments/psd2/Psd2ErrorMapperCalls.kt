package payments.psd2

import app.gardafen.AuthChallengeType

/**
 * The PSD2 error mapping of Psd2ErrorMapper.kt under the object name its callers use.
 */
object Psd2ErrorMapper {
    fun actionOf(error: Throwable): AuthChallengeType = error.actionOf()
}
