/*
 * Contract for beta distribution: signing a tester in, checking whether one is signed in,
 * streaming install progress, and looking up a pending release for a check period.
 */
package appdistribution

import java.util.Optional

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable as r_2

interface BetaDistributionApi {
    fun signInTester(): Completable
    fun isTesterSignedIn(): Boolean
    fun fetchState(): r_2<BetaInstallProgress>
    fun observeRelease(checkPeriod: CheckPeriod): Single<Optional<BetaRelease>>
}
