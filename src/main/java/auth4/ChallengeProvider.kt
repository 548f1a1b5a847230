package auth4

import auth2.PowResult
import wl0.Single

/**
 * Each call returns a Single that yields one PowResult.
 */
interface ChallengeProvider {

    fun getChallenge(): Single<PowResult>
}
