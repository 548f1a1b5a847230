package app.auth2

import app.injection.Clock2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import auth2.PowResult
import auth4.ChallengeSolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Base64
import java.util.Date

/**
 * Job 3 (sign in / sign up): the proof of work the app makes up before a challenged step, when the remote settings
 * ask for one: a Base64-encoded random nonce, a colon and the UTC time, solved to the remote target.
 */
class PowProofProviderTest {

    @Test
    fun theChallengeIsTheEncodedNonceAndTheUtcTime() {
        var asked: Pair<String, Int>? = null
        val solver = object : ChallengeSolver {
            override fun solveChallenge(challenge: String, target: Int) = PowResult(challenge, 7).also { asked = challenge to target }
            override fun solveLoginChallenge(hashUser: String, userPassword: String, nonce: String, target: Int) = error("not asked")
        }
        val clock = object : Clock2 {
            override fun currentDate() = Date(1_700_000_000_000L)
            override fun currentTimeMillis() = 1_700_000_000_000L
        }
        val settings = object : RemoteSettingsReader {
            override fun getLongSetting(remoteSetting: RemoteSettingKey) = if (remoteSetting == RemoteSettingKey.IAM_POW_TARGET) 18L else 0L
            override fun getBooleanSetting(remoteSetting: RemoteSettingKey) = false
            override fun getRemoteSettings() = error("not asked")
            override fun getStringSetting(remoteSetting: RemoteSettingKey) = ""
        }

        PowProofProvider(solver, clock, settings).getChallenge().blockingGet()

        val (nonce, time) = asked!!.first.split(":")
        assertTrue(nonce, String(Base64.getDecoder().decode(nonce)).matches(Regex("[0-9a-f]{32}")))
        assertEquals(listOf("20231114221320", "18"), listOf(time, asked!!.second.toString()))
    }
}
