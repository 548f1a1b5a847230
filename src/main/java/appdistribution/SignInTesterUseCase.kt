package appdistribution

import wl0.Completable

internal class SignInTesterUseCase(
    private val appDistribution: BetaDistributionApi,
) : BetaUseCase {

    /**
     * Delegates directly; no scheduler is applied here.
     */
    override fun execute(): Completable = appDistribution.signInTester()
}
