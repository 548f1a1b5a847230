package appdistribution

import java.util.Optional

import wl0.Completable
import wl0.Single
import wl0.r_2

internal interface BetaDistributionApi {
    fun signInTester(): Completable
    fun isTesterSignedIn(): Boolean
    fun fetchState(): r_2<BetaInstallProgress>
    /**
     * An empty Optional means no pending release, which reports as Updated.
     */
    fun observeRelease(checkPeriod: CheckPeriod): Single<Optional<BetaRelease>>
}
