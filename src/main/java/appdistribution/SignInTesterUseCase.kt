/*
 * Signs the tester in by delegating directly to the distribution API's signInTester.
 */
package appdistribution

import io.reactivex.Completable

internal class SignInTesterUseCase(
    private val appDistribution: BetaDistributionApi,
) : BetaUseCase {

    override fun execute(): Completable = appDistribution.signInTester()
}
