/*
 * Builds a new proof-of-work challenge from a random nonce and the current UTC time, then passes
 * it to the solver with a target read from remote settings. The work is deferred with
 * fromCallable. Each subscription therefore reads the target and creates a fresh nonce and
 * timestamp, and the solve runs on the subscribing thread.
 */
package app.auth2

import android.util.Base64
import app.injection.Clock2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import auth2.PowResult
import auth4.ChallengeProvider
import auth4.ChallengeSolver
import io.reactivex.Single as a0_2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class PowProofProvider(
    private val powCalculator: ChallengeSolver,
    private val timeProvider: Clock2,
    private val getRemoteSettings: RemoteSettingsReader,
) : ChallengeProvider {
    override fun getChallenge(): a0_2<PowResult> {
        return a0_2.fromCallable {
            val target = getPowTarget()
            powCalculator.solveChallenge(
                randomNonce() + ":" + currentTimestamp(),
                target,
            )
        }
    }

    private fun randomNonce(): String {
        // The UUID without dashes is 32 hex characters, which encode to 44 Base64 characters.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        // The nonce goes into the challenge Base64-encoded, on one line.
        return Base64.encodeToString(nonce.toByteArray(), Base64.NO_WRAP)
    }

    private fun getPowTarget(): Int {
        return getRemoteSettings.getLongSetting(RemoteSettingKey.IAM_POW_TARGET).toInt()
    }

    private fun currentTimestamp(): String {
        return SimpleDateFormat(
            "yyyyMMddHHmmss",
            Locale.ROOT,
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(timeProvider.currentDate())
    }

    companion object
}
