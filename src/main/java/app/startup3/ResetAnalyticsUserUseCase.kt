package app.startup3

import account.CurrentUserRepository
import app.startup2.BootstrapProvider
import io.reactivex.Completable
import observability.ObservabilityManager

/**
 * Reset Analytics with the current user
 */
class ResetAnalyticsUserUseCase(
        private val getCurrentUserUseCase: CurrentUserRepository,
) : BootstrapProvider {
    override fun createBootstrap(): Completable {
        return Completable.fromCallable { resetAnalyticsUser() }
    }

    private fun resetAnalyticsUser() {
        // If reading the current user throws, the Completable errors before analytics is touched.
        val user = getCurrentUserUseCase.getCurrentUser()
        // Both clears run before setUserId, so state from earlier is dropped first.
        ObservabilityManager.clearUserId()
        ObservabilityManager.clearGlobalAttributes()
        ObservabilityManager.setUserId(user.id)
    }
}
