/*
 * Solves proof-of-work challenges with PowLib and reports each solve's duration to analytics. Both
 * public methods go through the same timing helper, which converts the library's string-and-index
 * pair into a PowResult.
 */
package app.auth2

import analytics2.AnalyticsTracker
import android.util.Pair
import auth2.PowResult
import auth4.ChallengeSolver
import com.cydaza.powlib.PowLib

class PowLibCalculator(private val powLib: PowLib, private val analyticsService: AnalyticsTracker) : ChallengeSolver {
    override fun solveChallenge(challenge: String, target: Int): PowResult = measureAndTrackPow { powLib.powWithIam(challenge, target) }

    override fun solveLoginChallenge(hashUser: String, userPassword: String, nonce: String, target: Int): PowResult = measureAndTrackPow { powLib.pow(hashUser, userPassword, nonce, target) }

    /**
     * Timing uses wall-clock milliseconds, so a solve that starts at 1000 and ends at 1250 is
     * tracked as 250.
     */
    private fun measureAndTrackPow(block: () -> Pair<String, Int>): PowResult {
        val startTime = System.currentTimeMillis()
        val pow = block()
        val endTime = System.currentTimeMillis()
        analyticsService.track(PowEvent.ProofOfWorkTimerEvent(endTime - startTime, pow.second))
        return PowResult(
            pow.first,
            pow.second,
        )
    }
}
