/*
 * Supplies a PowResult asynchronously as a single-value Rx stream.
 */
package auth4

import auth2.PowResult
import io.reactivex.Single

interface ChallengeProvider {

    fun getChallenge(): Single<PowResult>
}
