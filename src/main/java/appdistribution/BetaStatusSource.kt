/*
 * Contract for resolving the beta status for a given check period.
 */
package appdistribution

import io.reactivex.Single

interface BetaStatusSource {
    fun observeStatus(checkPeriod: CheckPeriod): Single<BetaStatus>
}
