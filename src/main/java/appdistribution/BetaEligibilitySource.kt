package appdistribution

import io.reactivex.Single

/**
 * Unlike BetaStatusSource, this gives no deadline, only yes or no.
 */
interface BetaEligibilitySource {
    /** Returns `true` when the user is a signed-in beta tester with a pending release. */
    fun observeEligibility(checkPeriod: CheckPeriod): Single<Boolean>
}
