package appdistribution

import io.reactivex.Single

internal interface BetaStatusSource {
    /**
     * Emits exactly one BetaStatus per subscription, or an error.
     */
    fun observeStatus(checkPeriod: CheckPeriod): Single<BetaStatus>
}
